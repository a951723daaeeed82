/*
 * Sets up the configuration screen for the small generation widget by supplying its binding, the
 * widget class for its size and the view that holds the type choices.
 */
package com.cyletia.appos.ui.widget.generation.single

import android.view.LayoutInflater
import android.view.View
import com.cyletia.appos.databinding.WidgetGenerationTechnologySingleConfigureBinding
import com.cyletia.appos.model.widget.WidgetSize
import com.cyletia.appos.ui.widget.generation.GenerationWidget
import com.cyletia.appos.ui.widget.generation.GenerationWidgetConfigureActivity

class GenerationWidgetConfigureSingleActivity :
    GenerationWidgetConfigureActivity<WidgetGenerationTechnologySingleConfigureBinding>() {
    override var widgetSize = WidgetSize.SMALL

    /**
     * Set once when the activity is built, from the SMALL size on the line above, so a later
     * change to widgetSize does not change it.
     */
    override val clase: Class<out GenerationWidget>? =
        WidgetSize.getGenerationWidgetClass(widgetSize)

    override val bindingInflater: (LayoutInflater) -> WidgetGenerationTechnologySingleConfigureBinding
        get() = WidgetGenerationTechnologySingleConfigureBinding::inflate

    /**
     * Hands the shared configure logic the container inside this layout that holds the type
     * selection.
     */
    override fun contentViewType(): View {
        return binding.contentWidgetGenerationConfigureType
    }
}
