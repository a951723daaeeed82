/*
 * Configuration screen for the medium generation widget. It fixes the size to MEDIUM, looks up the
 * widget class for that size and inflates its layout through the generated binding.
 */
package com.cyletia.appos.ui.widget.generation.multiple

import android.view.LayoutInflater
import android.view.View
import com.cyletia.appos.databinding.WidgetGenerationTechnologyMultipleConfigureBinding
import com.cyletia.appos.model.widget.WidgetSize
import com.cyletia.appos.ui.widget.generation.GenerationWidget
import com.cyletia.appos.ui.widget.generation.GenerationWidgetConfigureActivity

class GenerationWidgetConfigureMultipleActivity :
    GenerationWidgetConfigureActivity<WidgetGenerationTechnologyMultipleConfigureBinding>() {

    override var widgetSize = WidgetSize.MEDIUM
    /**
     * Declared after widgetSize, so the lookup already sees MEDIUM when this property is
     * initialized.
     */
    override val clase: Class<out GenerationWidget>? = WidgetSize.getGenerationWidgetClass(widgetSize)

    override val bindingInflater: (LayoutInflater) -> WidgetGenerationTechnologyMultipleConfigureBinding =
        WidgetGenerationTechnologyMultipleConfigureBinding::inflate
    override fun contentViewType(): View? = null
}
