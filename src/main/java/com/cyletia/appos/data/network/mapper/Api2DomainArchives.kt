package com.cyletia.appos.data.network.mapper

import com.cyletia.appos.data.network.model.CAPData
import com.cyletia.appos.data.network.model.CAPTData
import com.cyletia.appos.data.network.model.ContentInfoData
import com.cyletia.appos.data.network.model.DateCMHistoricalData
import com.cyletia.appos.data.network.model.DateCMHistoricalDataTest
import com.cyletia.appos.data.network.model.DateMAJLimitData
import com.cyletia.appos.data.network.model.DateMAJLimitDataTest
import com.cyletia.appos.data.network.model.DatePVPC2TDData
import com.cyletia.appos.data.network.model.DatePVPC2TDDataTest
import com.cyletia.appos.data.network.model.DateQHDataVisiona
import com.cyletia.appos.data.network.model.DateQHDataVisionaTest
import com.cyletia.appos.data.network.model.DateQHDataWholesaler
import com.cyletia.appos.data.network.model.DateQHDataWholesalerTest
import com.cyletia.appos.data.network.model.DateSelfDemand
import com.cyletia.appos.data.network.model.DateSelfDemandTest
import com.cyletia.appos.data.network.model.DateSelfEnergy
import com.cyletia.appos.data.network.model.DateSelfEnergyTest
import com.cyletia.appos.data.network.model.DateSelfPotency
import com.cyletia.appos.data.network.model.DateSelfPotencyTest
import com.cyletia.appos.data.network.model.DateTAHBeginData
import com.cyletia.appos.data.network.model.DateTAHBeginDataTest
import com.cyletia.appos.data.network.model.FaqsData
import com.cyletia.appos.data.network.model.FaqsListData
import com.cyletia.appos.data.network.model.HelpData
import com.cyletia.appos.data.network.model.HelpListData
import com.cyletia.appos.data.network.model.InterconnectionData
import com.cyletia.appos.data.network.model.InterconnectionsData
import com.cyletia.appos.data.network.model.LanguageInfoData
import com.cyletia.appos.data.network.model.MaintenanceData
import com.cyletia.appos.data.network.model.MaintenanceDataTest
import com.cyletia.appos.data.network.model.NDData
import com.cyletia.appos.data.network.model.NHData
import com.cyletia.appos.data.network.model.PRData
import com.cyletia.appos.data.network.model.VersioningData
import com.cyletia.appos.data.network.model.VersioningDataTest
import com.cyletia.appos.domain.model.CAP
import com.cyletia.appos.domain.model.ContentInfoDomain
import com.cyletia.appos.domain.model.DateCMHistoricalDataDomain
import com.cyletia.appos.domain.model.DateMAJLimitDataDomain
import com.cyletia.appos.domain.model.DatePVPC2TDDomain
import com.cyletia.appos.domain.model.DateQHVisionaDomain
import com.cyletia.appos.domain.model.DateQHWholesalerDomain
import com.cyletia.appos.domain.model.DateSelfDemandDomain
import com.cyletia.appos.domain.model.DateSelfEnergyDomain
import com.cyletia.appos.domain.model.DateSelfPotencyDomain
import com.cyletia.appos.domain.model.DateTAHBeginDataDomain
import com.cyletia.appos.domain.model.FaqsDomain
import com.cyletia.appos.domain.model.FaqsListDomain
import com.cyletia.appos.domain.model.HelpDomain
import com.cyletia.appos.domain.model.HelpListDomain
import com.cyletia.appos.domain.model.Interconnection
import com.cyletia.appos.domain.model.Interconnections
import com.cyletia.appos.domain.model.LanguageInfoDomain
import com.cyletia.appos.domain.model.MaintenanceDomain
import com.cyletia.appos.domain.model.ND
import com.cyletia.appos.domain.model.NH
import com.cyletia.appos.domain.model.PR
import com.cyletia.appos.domain.model.VersioningDomain

/**
 * The result keeps the source order, because map visits entries in order and yields one result for
 * each. An empty source list gives an Interconnections with an empty list.
 */
fun InterconnectionsData.toDomainInterconnections(): Interconnections {
    return Interconnections(
        interConnections = interconnections.map { it.toDomainInterconnection() }
    )
}

/**
 * Maps one entry to the domain subtype that holds its rows, converting each row with the row
 * mapper for that row type.
 */
fun InterconnectionData.toDomainInterconnection(): Interconnection {

    // The when has no else branch, so it compiles only while it covers every subtype of
    // InterconnectionData, and a new subtype needs a branch here. Both CAP branches yield
    // Interconnection.CAPList, so consumers cannot tell them apart by subtype, only by each row's
    // INT value.
    return when (this) {
        is InterconnectionData.CAPDataList -> Interconnection.CAPList(
            cap = this.countriesCap.map { it.toDomainCAP() }
        )

        is InterconnectionData.CAPTDataList -> Interconnection.CAPList(
            cap = this.totalCap.map { it.toDomainCAPT() }
        )

        is InterconnectionData.NDDataList -> Interconnection.NDList(
            nd = this.balanceByDay.map { it.toDomainND() }
        )

        is InterconnectionData.NHDataList -> Interconnection.NHList(
            nh = this.balanceByHour.map { it.toDomainNH() }
        )

        is InterconnectionData.PRDataList -> Interconnection.PRList(
            pr = this.prices.map { it.toDomainPR() }
        )
    }
}

/**
 * Sets INT to the literal "Total" instead of copying it from the row. For example, a row with day
 * d and hour h becomes CAP(day = d, hour = h, INT = "Total", …), with sen, com and uti copied
 * unchanged.
 */
fun CAPTData.toDomainCAPT(): CAP {
    return CAP(
        day = day,
        hour = hour,
        INT = "Total",
        sen = sen,
        com = com,
        uti = uti
    )
}

fun CAPData.toDomainCAP(): CAP {
    return CAP(
        day = day,
        hour = hour,
        INT = iNT,
        sen = sen,
        com = com,
        uti = uti
    )
}

/**
 * A field-for-field copy. Note that ND keeps the name iNT, while CAP and NH use INT.
 */
fun NDData.toDomainND(): ND {
    return ND(
        day = day,
        iNT = iNT,
        balance = balance,
        nDAY = nDAY
    )
}

/**
 * A field-for-field copy in which the source iNT lands in the domain field INT.
 */
fun NHData.toDomainNH(): NH {
    return NH(
        day = day,
        hour = hour,
        INT = iNT,
        balance = balance,
        nHOUR = nHOUR
    )
}

/**
 * Copies day, hour, country and price unchanged, giving one domain row per source row.
 */
fun PRData.toDomainPR(): PR {
    return PR(
        day = day,
        hour = hour,
        country = country,
        price = price
    )
}

/**
 * A null faqs list becomes an empty list, so callers can iterate without a null check.
 */
fun FaqsListData.toFaqsListDomain(): FaqsListDomain =
    FaqsListDomain(
        faqs = this.faqs?.map { it.toFaqsDomain() } ?: emptyList()
    )

/**
 * A null idiomas list becomes an empty list. Each language is converted by toLanguageInfoDomain,
 * which the help mapper also uses.
 */
fun FaqsData.toFaqsDomain(): FaqsDomain =
    FaqsDomain(
        idiomas = this.idiomas?.map { it.toLanguageInfoDomain() } ?: emptyList()
    )

/**
 * Applies the same null-to-empty rule as toFaqsListDomain to the help list.
 */
fun HelpListData.toHelpListDomain(): HelpListDomain =
    HelpListDomain(
        help = this.help?.map { it.toHelpDomain() } ?: emptyList()
    )

/**
 * A missing id becomes -1. For example, an entry with id and idiomas both null maps to
 * HelpDomain(idiomas = [], id = -1), so code reading id sees -1 for that case.
 */
fun HelpData.toHelpDomain(): HelpDomain =
    HelpDomain(
        idiomas = this.idiomas?.map { it.toLanguageInfoDomain() } ?: emptyList(),
        id = this.id ?: -1
    )

/**
 * A null contenido becomes ContentInfoDomain() with its default arguments, and a null idioma
 * becomes "". An entry with neither value still yields an object.
 */
fun LanguageInfoData.toLanguageInfoDomain(): LanguageInfoDomain =
    LanguageInfoDomain(
        contenido = this.contenido?.toContentInfoDomain() ?: ContentInfoDomain(),
        idioma = this.idioma ?: ""
    )

/**
 * A null title or null html each becomes an empty string, independently of the other.
 */
fun ContentInfoData.toContentInfoDomain(): ContentInfoDomain =
    ContentInfoDomain(
        titulo = this.titulo ?: "",
        html = this.html ?: ""
    )

/**
 * Passes the single date value through without parsing or checking it.
 */
fun DatePVPC2TDData.toDatePVPC2TDDomain(): DatePVPC2TDDomain {
    return DatePVPC2TDDomain(
        datePVPC2TD = this.datePVPC2TD
    )
}

/**
 * Does the same mapping as the DatePVPC2TDData overload; Kotlin chooses between them by receiver
 * type.
 */
fun DatePVPC2TDDataTest.toDatePVPC2TDDomain(): DatePVPC2TDDomain {
    return DatePVPC2TDDomain(
        datePVPC2TD = this.datePVPC2TD
    )
}

/**
 * Reads both values from the nested versioningAndroid object and passes them through unchanged.
 */
fun VersioningData.toVersioningDomain(): VersioningDomain {
    return VersioningDomain(
        minimum = this.versioningAndroid.minimum,
        recommended = this.versioningAndroid.recommended,
    )
}

/**
 * Identical to the VersioningData overload, so a change to VersioningDomain's constructor has to
 * be made in both.
 */
fun VersioningDataTest.toVersioningDomain(): VersioningDomain {
    return VersioningDomain(
        minimum = this.versioningAndroid.minimum,
        recommended = this.versioningAndroid.recommended,
    )
}

/**
 * Takes the start and end from the nested maintenance object without checking their order or
 * converting them.
 */
fun MaintenanceData.toMaintenanceDomain(): MaintenanceDomain {
    return MaintenanceDomain(
        startDateUtc = this.maintenance.startDateUtc,
        endDateUtc = this.maintenance.endDateUtc,
    )
}

/**
 * Same mapping as the MaintenanceData overload.
 */
fun MaintenanceDataTest.toMaintenanceDomain(): MaintenanceDomain {
    return MaintenanceDomain(
        startDateUtc = this.maintenance.startDateUtc,
        endDateUtc = this.maintenance.endDateUtc,
    )
}

/**
 * Copies the change date as is; the Test overload below is identical.
 */
fun DateQHDataVisiona.toDateQHVisionaDomain(): DateQHVisionaDomain {
    return DateQHVisionaDomain(
        visionaChangeDate = this.visionaChangeDate
    )
}

/**
 * Same result type as the overload above, so callers handle both sources alike.
 */
fun DateQHDataVisionaTest.toDateQHVisionaDomain(): DateQHVisionaDomain {
    return DateQHVisionaDomain(
        visionaChangeDate = this.visionaChangeDate
    )
}

/**
 * Passes the change date through unchanged.
 */
fun DateQHDataWholesaler.toDateQHWholesalerDomain(): DateQHWholesalerDomain {
    return DateQHWholesalerDomain(
        wholesaleQHChangeDate = this.wholesaleQHChangeDate
    )
}

/**
 * Mirrors the overload above for the Test receiver.
 */
fun DateQHDataWholesalerTest.toDateQHWholesalerDomain(): DateQHWholesalerDomain {
    return DateQHWholesalerDomain(
        wholesaleQHChangeDate = this.wholesaleQHChangeDate
    )
}

/**
 * Passes the change date through unchanged.
 */
fun DateSelfDemand.toDateSelfDemandDomain(): DateSelfDemandDomain {
    return DateSelfDemandDomain(selfDemandChangeDate = selfDemandChangeDate)
}

/**
 * Same mapping for the Test receiver.
 */
fun DateSelfDemandTest.toDateSelfDemandDomain(): DateSelfDemandDomain {
    return DateSelfDemandDomain(selfDemandChangeDate = selfDemandChangeDate)
}

/**
 * Copies the single value without conversion.
 */
fun DateCMHistoricalData.toDateCMHistoricalDataDomain(): DateCMHistoricalDataDomain {
    return DateCMHistoricalDataDomain(dateCMHistoricalData = dateCMHistoricalData)
}

/**
 * Same mapping for the Test receiver.
 */
fun DateCMHistoricalDataTest.toDateCMHistoricalDataDomain(): DateCMHistoricalDataDomain {
    return DateCMHistoricalDataDomain(dateCMHistoricalData = dateCMHistoricalData)
}

/**
 * Passes the change date through unchanged.
 */
fun DateSelfPotency.toDateSelfPotencyDomain(): DateSelfPotencyDomain {
    return DateSelfPotencyDomain(selfPotencyChangeDate = selfPotencyChangeDate)
}

/**
 * Same mapping for the Test receiver.
 */
fun DateSelfPotencyTest.toDateSelfPotencyDomain(): DateSelfPotencyDomain {
    return DateSelfPotencyDomain(selfPotencyChangeDate = selfPotencyChangeDate)
}

/**
 * Passes the change date through unchanged.
 */
fun DateSelfEnergy.toDateSelfEnergyDomain(): DateSelfEnergyDomain {
    return DateSelfEnergyDomain(selfEnergyChangeDate = selfEnergyChangeDate)
}

/**
 * Same mapping for the Test receiver.
 */
fun DateSelfEnergyTest.toDateSelfEnergyDomain(): DateSelfEnergyDomain {
    return DateSelfEnergyDomain(selfEnergyChangeDate = selfEnergyChangeDate)
}

/**
 * Copies the single value without conversion.
 */
fun DateMAJLimitData.toDateMAJLimitDataDomain(): DateMAJLimitDataDomain {
    return DateMAJLimitDataDomain(dateMAJLimitData = dateMAJLimitData)
}

/**
 * Same mapping for the Test receiver.
 */
fun DateMAJLimitDataTest.toDateMAJLimitDataDomain(): DateMAJLimitDataDomain {
    return DateMAJLimitDataDomain(dateMAJLimitData = dateMAJLimitData)
}

/**
 * Copies the single value without conversion.
 */
fun DateTAHBeginData.toDateTAHBeginDataDomain(): DateTAHBeginDataDomain {
    return DateTAHBeginDataDomain(dateTAHBeginData = dateTAHBeginData)
}

/**
 * Same mapping for the Test receiver, closing the last pair of overloads.
 */
fun DateTAHBeginDataTest.toDateTAHBeginDataDomain(): DateTAHBeginDataDomain {
    return DateTAHBeginDataDomain(dateTAHBeginData = dateTAHBeginData)
}
