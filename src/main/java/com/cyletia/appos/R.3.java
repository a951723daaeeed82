package com.cyletia.appos;

public final class R {
  public static final class id {
    public static int clterritoryButtons = 0x7f0a013d;

    public static int compareImage = 0x7f0a013f;

    public static int compareText = 0x7f0a0140;

    public static int constraintCard = 0x7f0a0144;

    public static int constraintChart = 0x7f0a0145;

    public static int constraintHead = 0x7f0a0146;

    public static int constraintHeadSwitch = 0x7f0a0147;

    public static int constraintItemSelected = 0x7f0a0148;

    public static int constraintLayout2 = 0x7f0a0149;

    public static int constraintLayout2TD = 0x7f0a014a;

    public static int constraintLayout4 = 0x7f0a014b;

    public static int constraintLayoutAverage = 0x7f0a014c;

    public static int constraintLayoutBackground = 0x7f0a014d;

    public static int constraintLayoutPeriods = 0x7f0a014e;

    public static int constraintLayoutPrices = 0x7f0a014f;

    public static int constraintLayoutSelf = 0x7f0a0150;

    public static int constraintLayoutTerritoryAndSwitch = 0x7f0a0151;

    public static int constraintMonth = 0x7f0a0152;

    public static int container = 0x7f0a0153;

    public static int containerAlertDemandEditTextMaxDemandReal = 0x7f0a0154;

    public static int containerAlertDemandEditTextMinDemandReal = 0x7f0a0155;

    public static int containerAlertDemandEmissionsScope = 0x7f0a0156;

    public static int containerAlertDemandGeographicScope = 0x7f0a0157;

    public static int containerAlertDemandRenewableScope = 0x7f0a0158;

    public static int containerAlertEmissionsGeographicScopeEmissions = 0x7f0a0159;

    public static int containerAlertEmissionsMax = 0x7f0a015a;

    public static int containerAlertEmissionsMin = 0x7f0a015b;

    public static int containerAlertGenerationGeographicScope = 0x7f0a015c;

    public static int containerAlertGenerationPercent = 0x7f0a015d;

    public static int containerAlertGenerationTechnology = 0x7f0a015e;

    public static int containerAlertRetailPriceGeographicScope = 0x7f0a015f;

    public static int containerAlertRetailPriceMax = 0x7f0a0160;

    public static int containerAlertRetailPriceMin = 0x7f0a0161;

    public static int containerAlertWholesaler = 0x7f0a0162;

    public static int containerAverageLegend = 0x7f0a0163;

    public static int containerBottomSheetSimpleSelectedTitle = 0x7f0a0164;

    public static int containerBreakdownTertiary = 0x7f0a0165;

    public static int containerBtnMap = 0x7f0a0166;

    public static int containerCombined = 0x7f0a0167;

    public static int containerConfiguration = 0x7f0a0168;

    public static int containerDataAdvance = 0x7f0a0169;

    public static int containerDownloadRetailPriceDay = 0x7f0a016a;

    public static int containerDownloadRetailPriceGeographicScope = 0x7f0a016b;

    public static int containerDownloadRetailPriceTariff = 0x7f0a016c;

    public static int containerEmissionSwitchFactorEmission = 0x7f0a016d;

    public static int containerFilter = 0x7f0a016e;

    public static int containerFilterCompare = 0x7f0a016f;

    public static int containerItems = 0x7f0a0170;

    public static int containerLanguageSelect = 0x7f0a0171;

    public static int containerMaxMinAmount = 0x7f0a0172;

    public static int containerMaxMinHistorical = 0x7f0a0173;

    public static int containerMaxMinInfoProgress = 0x7f0a0174;

    public static int containerMaxMinPercent = 0x7f0a0175;

    public static int containerMaxMinRateMonth = 0x7f0a0176;

    public static int containerMaxMinTech = 0x7f0a0177;

    public static int containerMaxMinTitle = 0x7f0a0178;

    public static int containerPeriodsSwitch = 0x7f0a0179;

    public static int containerPotencyEnergySelectorAndSwitchSelfconsumption = 0x7f0a017a;

    public static int containerPotencyEnergySwitchSelfconsumption = 0x7f0a017b;

    public static int containerPotencyEnergyTotalTitle = 0x7f0a017c;

    public static int containerRefreshSelect = 0x7f0a017d;

    public static int containerRetailer = 0x7f0a017e;

    public static int containerTotalPowerTitle = 0x7f0a017f;

    public static int containerVariation = 0x7f0a0180;

    public static int containerWidgetNoData = 0x7f0a0181;

    public static int containerWidgetRetailPriceTariffNoData = 0x7f0a0182;

    public static int contentWidgetGenerationConfigureBottomsheet = 0x7f0a0185;

    public static int contentWidgetGenerationConfigureBottomsheetMultiple = 0x7f0a0186;

    public static int contentWidgetGenerationConfigureReflesh = 0x7f0a0187;

    public static int contentWidgetGenerationConfigureRefleshMultiple = 0x7f0a0188;

    public static int contentWidgetGenerationConfigureTerritory = 0x7f0a0189;

    public static int contentWidgetGenerationConfigureTerritoryMultiple = 0x7f0a018a;

    public static int contentWidgetGenerationConfigureType = 0x7f0a018b;

    public static int contentWidgetGenerationTechnology = 0x7f0a018c;

    public static int contentWidgetGenerationTechnologyData = 0x7f0a018d;

    public static int contentWidgetGenerationTechnologyData0 = 0x7f0a018e;

    public static int contentWidgetGenerationTechnologyData1 = 0x7f0a018f;

    public static int contentWidgetGenerationTechnologyData2 = 0x7f0a0190;

    public static int contentWidgetGenerationTechnologyData3 = 0x7f0a0191;

    public static int contentWidgetGenerationTechnologyTerritory = 0x7f0a0192;

    public static int contentWidgetRetailAdvancePriceConfigureBottomsheet = 0x7f0a0193;

    public static int contentWidgetRetailAdvancePriceConfigureTariffType = 0x7f0a0194;

    public static int contentWidgetRetailAdvancePriceConfigureTerritory = 0x7f0a0195;

    public static int contentWidgetRetailPriceAdvance = 0x7f0a0196;

    public static int contentWidgetRetailPriceAdvanceLarge = 0x7f0a0197;

    public static int contentWidgetRetailPriceConfigureBottomsheet = 0x7f0a0198;

    public static int contentWidgetRetailPriceConfigureTariffType = 0x7f0a0199;

    public static int contentWidgetRetailPriceConfigureTerritory = 0x7f0a019a;

    public static int contentWidgetRetailPriceTariff = 0x7f0a019b;

    public static int contentWidgetRetailPriceTariffData = 0x7f0a019c;

    public static int contentWidgetRetailPriceTariffTerritory = 0x7f0a019d;

    public static int cvAboutofContainerRv = 0x7f0a01a8;

    public static int cvAboutofContainerVersion = 0x7f0a01a9;

    public static int cvContainerRvPotencyEnergy = 0x7f0a01aa;

    public static int dailyMarketChart = 0x7f0a01ab;

    public static int dailyMarketToolbar = 0x7f0a01ac;

    public static int dateFecha1 = 0x7f0a01ae;

    public static int dateFecha2 = 0x7f0a01af;

    public static int datepicker_fecha_alertdialog = 0x7f0a01b1;

    public static int dayOption = 0x7f0a01b2;

    public static int demandChart = 0x7f0a01b8;

    public static int demandHomechart = 0x7f0a01b9;

    public static int demandToolbar = 0x7f0a01ba;

    public static int divider = 0x7f0a01c9;

    public static int emissionsAmount = 0x7f0a01dc;

    public static int emissionsChart = 0x7f0a01dd;

    public static int emissionsToolbar = 0x7f0a01de;

    public static int emptyState = 0x7f0a01df;

    public static int energyChart = 0x7f0a01e3;

    public static int eq = 0x7f0a01e6;

    public static int eqh = 0x7f0a01e7;

    public static int eqh2 = 0x7f0a01e8;

    public static int eqh2d = 0x7f0a01e9;

    public static int etAlertDemandMaxDemandReal = 0x7f0a01ea;

    public static int etAlertDemandMinDemandReal = 0x7f0a01eb;

    public static int etAlertEmissionsMaxValue = 0x7f0a01ec;

    public static int etAlertEmissionsMinValue = 0x7f0a01ed;

    public static int etAlertGenerationPercent = 0x7f0a01ee;

    public static int etAlertRetailPriceMax = 0x7f0a01ef;

    public static int etAlertRetailPriceMin = 0x7f0a01f0;

    public static int etAlertWholesalerValue = 0x7f0a01f1;

    public static int exchangesChart = 0x7f0a01f2;

    public static int exchangesToolbar = 0x7f0a01f3;

    public static int factorEmissionsAmount = 0x7f0a01f7;

    public static int faqsToolbar = 0x7f0a01f9;

    public static int filterCard = 0x7f0a01fe;

    public static int finalPriceChart = 0x7f0a01ff;

    public static int finalPriceToolbar = 0x7f0a0200;

    public static int generationChart = 0x7f0a020d;

    public static int generationToolbar = 0x7f0a020e;

    public static int guideline_vertical = 0x7f0a0217;

    public static int head = 0x7f0a0219;

    public static int headerAdapterAlertDemand = 0x7f0a021a;

    public static int headerAdapterAlertEmission = 0x7f0a021b;

    public static int headerAdapterAlertGeneration = 0x7f0a021c;

    public static int headerAdapterAlertRetailPrice = 0x7f0a021d;

    public static int headerAdapterAlertWholesaler = 0x7f0a021e;

    public static int headerDemand = 0x7f0a021f;

    public static int headerEmissions = 0x7f0a0220;

    public static int headerExchanges = 0x7f0a0221;

    public static int headerGeneration = 0x7f0a0222;

    public static int headerMaxMin = 0x7f0a0223;

    public static int headerPotencyEnergy = 0x7f0a0224;

    public static int headerRetailer = 0x7f0a0225;

    public static int headerWholesaler = 0x7f0a0226;

    public static int icAuto = 0x7f0a022f;

    public static int icEmissions = 0x7f0a0230;

    public static int icPrevista = 0x7f0a0231;

    public static int icProgramada = 0x7f0a0232;

    public static int icReal = 0x7f0a0233;

    public static int icRenewable = 0x7f0a0234;

    public static int im_separator = 0x7f0a023b;

    public static int imageView = 0x7f0a023d;

    public static int include = 0x7f0a023f;

    public static int include2 = 0x7f0a0240;

    public static int include4 = 0x7f0a0241;

    public static int include5 = 0x7f0a0242;

    public static int indicatorTop = 0x7f0a0245;

    public static int item20A = 0x7f0a024b;

    public static int item20DHA = 0x7f0a024c;

    public static int item20DHS = 0x7f0a024d;

    public static int item20TD = 0x7f0a024e;

    public static int itemEmptyWithoutDataDemand = 0x7f0a024f;

    public static int itemEmptyWithoutDataEmissions = 0x7f0a0250;

    public static int itemEmptyWithoutDataExchanges = 0x7f0a0251;

    public static int itemEmptyWithoutDataGeneration = 0x7f0a0252;

    public static int itemEmptyWithoutDataMaxMin = 0x7f0a0253;

    public static int itemEmptyWithoutDataPotencyEnergy = 0x7f0a0254;

    public static int itemEmptyWithoutDataRetailer = 0x7f0a0255;

    public static int itemEmptyWithoutDataWholesaler = 0x7f0a0256;

    public static int itemLayout = 0x7f0a0257;

    public static int itemMax = 0x7f0a0258;

    public static int itemMin = 0x7f0a0259;

    public static int itemPotency = 0x7f0a025a;

    public static int itemSelfConsumption = 0x7f0a025b;

    public static int ivAboutOfArrow = 0x7f0a025d;

    public static int ivAboutof = 0x7f0a025e;

    public static int ivAdapterSimpleSelectedCheck = 0x7f0a025f;

    public static int ivAdapterTechnology = 0x7f0a0260;

    public static int ivAlertGenerationTechnologyArrow = 0x7f0a0261;

    public static int ivAlertRetailPriceGeographicScopeArrow = 0x7f0a0262;

    public static int ivBanner = 0x7f0a0263;

    public static int ivBannerMaintenance = 0x7f0a0264;

    public static int ivBannerUpdate = 0x7f0a0265;

    public static int ivBottomSheetSimpleSelectedBack = 0x7f0a0266;

    public static int ivDeviation = 0x7f0a0267;

    public static int ivDown = 0x7f0a0268;

    public static int ivDownloadRetailPriceDayArrow = 0x7f0a0269;

    public static int ivDownloadRetailPriceGeographicScopeArrow = 0x7f0a026a;

    public static int ivDownloadRetailPriceTariffArrow = 0x7f0a026b;

    public static int ivEmissionsFree = 0x7f0a026c;

    public static int ivEmptyStateCloud = 0x7f0a026d;

    public static int ivEmptyStateGraphic = 0x7f0a026e;

    public static int ivEmptyStateWithoutData = 0x7f0a026f;

    public static int ivFaqArrow = 0x7f0a0270;

    public static int ivFilter = 0x7f0a0271;

    public static int ivFreeEmissions = 0x7f0a0272;

    public static int ivHomeTechnology = 0x7f0a0273;

    public static int ivInfoTable = 0x7f0a0274;

    public static int ivLegend = 0x7f0a0275;

    public static int ivLogo = 0x7f0a0276;

    public static int ivMap = 0x7f0a0277;

    public static int ivMaxEmissions = 0x7f0a0278;

    public static int ivMaxMinArrow = 0x7f0a0279;

    public static int ivMaxMinTechIcon = 0x7f0a027a;

    public static int ivMaxRate = 0x7f0a027b;

    public static int ivMinEmissions = 0x7f0a027c;

    public static int ivMinRate = 0x7f0a027d;

    public static int ivNotificationAlert = 0x7f0a027e;

    public static int ivRange = 0x7f0a027f;

    public static int ivRateMonthSelected = 0x7f0a0280;

    public static int ivRenewable = 0x7f0a0281;

    public static int ivRenovable = 0x7f0a0282;

    public static int ivRetryWithDataDemand = 0x7f0a0283;

    public static int ivRetryWithDataEmissions = 0x7f0a0284;

    public static int ivRetryWithDataExchanges = 0x7f0a0285;

    public static int ivRetryWithDataGeneration = 0x7f0a0286;

    public static int ivRetryWithDataMaxMin = 0x7f0a0287;

    public static int ivRetryWithDataPotencyEnergy = 0x7f0a0288;

    public static int ivRetryWithDataRetailer = 0x7f0a0289;

    public static int ivRetryWithDataWholesaler = 0x7f0a028a;

    public static int ivSelectorPotencyEnergy = 0x7f0a028b;

    public static int ivSelectorTerritoryChevron = 0x7f0a028c;

    public static int ivSelectorTerritoryEmissionsChevron = 0x7f0a028d;

    public static int ivSelectorTerritoryEmissionsPin = 0x7f0a028e;

    public static int ivSelectorTerritoryFinalPrice = 0x7f0a028f;

    public static int ivSelectorTerritoryPin = 0x7f0a0290;

    public static int ivSelectorTerritoryTertiaryPin = 0x7f0a0291;

    public static int ivSelectorTimeModeChevron = 0x7f0a0292;

    public static int ivSettings = 0x7f0a0293;

    public static int ivSettingsLanguageArrow = 0x7f0a0294;

    public static int ivSettingsRefreshArrow = 0x7f0a0295;

    public static int ivToolbarAddAlert = 0x7f0a0296;

    public static int ivToolbarBack = 0x7f0a0297;

    public static int ivToolbarMore = 0x7f0a0298;

    public static int ivToolbarReload = 0x7f0a0299;

    public static int ivUp = 0x7f0a029a;

    public static int ivUpDownDeviation = 0x7f0a029b;

    public static int ivWholesalerArrow = 0x7f0a029c;

    public static int ivWidgetGenerationConfigureBackground = 0x7f0a029d;

    public static int ivWidgetGenerationConfigureBackgroundMultiple = 0x7f0a029e;

    public static int ivWidgetGenerationConfigureBottomsheetBackground = 0x7f0a029f;

    public static int ivWidgetGenerationConfigureBottomsheetBackgroundMultiple = 0x7f0a02a0;

    public static int ivWidgetGenerationProgressTechnology = 0x7f0a02a1;

    public static int ivWidgetGenerationProgressTechnology0 = 0x7f0a02a2;

    public static int ivWidgetGenerationProgressTechnology1 = 0x7f0a02a3;

    public static int ivWidgetGenerationProgressTechnology2 = 0x7f0a02a4;

    public static int ivWidgetGenerationProgressTechnology3 = 0x7f0a02a5;

    public static int ivWidgetGenerationRetryWithData = 0x7f0a02a6;

    public static int ivWidgetGenerationTechnologyIcon = 0x7f0a02a7;

    public static int ivWidgetGenerationTechnologyIcon0 = 0x7f0a02a8;

    public static int ivWidgetGenerationTechnologyIcon1 = 0x7f0a02a9;

    public static int ivWidgetGenerationTechnologyIcon2 = 0x7f0a02aa;

    public static int ivWidgetGenerationTechnologyIcon3 = 0x7f0a02ab;

    public static int ivWidgetNoData = 0x7f0a02ac;

    public static int ivWidgetRetailAdvancePriceConfigureBackground = 0x7f0a02ad;

    public static int ivWidgetRetailAdvancePriceConfigureBottomsheetBackground = 0x7f0a02ae;

    public static int ivWidgetRetailPriceConfigureBackground = 0x7f0a02af;

    public static int ivWidgetRetailPriceConfigureBottomsheetBackground = 0x7f0a02b0;

    public static int ivWidgetRetailPriceTariffBackground = 0x7f0a02b1;

    public static int iv_widget_retail_price_tariff = 0x7f0a02b2;

    public static int ivlogoShare = 0x7f0a02b3;

    public static int linearLayout = 0x7f0a02c0;

    public static int linearLayout2 = 0x7f0a02c1;

    public static int linearLayoutFilterSubtitle = 0x7f0a02c2;

    public static int linearLayoutFilterSubtitleCompare = 0x7f0a02c3;

    public static int listWidgetGeneration = 0x7f0a02c5;

    public static int listWidgetGenerationConfigure = 0x7f0a02c6;

    public static int listWidgetGenerationConfigureMultiple = 0x7f0a02c7;

    public static int listWidgetRetailAdvancePriceConfigure = 0x7f0a02c8;

    public static int listWidgetRetailPriceConfigure = 0x7f0a02c9;

    public static int listview_background_shape = 0x7f0a02cb;

    public static int llDate = 0x7f0a02cc;

    public static int llHour = 0x7f0a02cd;

    public static int llLogoShare = 0x7f0a02ce;

    public static int llRPIcons = 0x7f0a02cf;

    public static int llRetailPriceIcons = 0x7f0a02d0;

    public static int llRetailPriceIcons2TD = 0x7f0a02d1;

    public static int llRetailPriceIconsSelf = 0x7f0a02d2;

    public static int llVariation = 0x7f0a02d3;

    public static int ll_adapter_bottomsheet_simple = 0x7f0a02d4;

    public static int llgeneemissions = 0x7f0a02d5;

    public static int loaderCl = 0x7f0a02d6;

    public static int loader_lottie = 0x7f0a02d7;

    public static int logo = 0x7f0a02d9;

    public static int lottieDailyMarket = 0x7f0a02da;

    public static int lottieDailyMarketMayorista = 0x7f0a02db;

    public static int lottieInternational = 0x7f0a02dc;

    public static int lottieNational = 0x7f0a02dd;

    public static int lottieReplacementReserve = 0x7f0a02de;

    public static int mainImage = 0x7f0a02e2;

    public static int mapExchanges = 0x7f0a02e3;

    public static int maxMinToolbar = 0x7f0a02fd;

    public static int mobile_navigation = 0x7f0a0302;

    public static int monthOption = 0x7f0a0303;

    public static int navHostFragment = 0x7f0a0323;

    public static int navView = 0x7f0a0324;

    public static int navigation_about_of = 0x7f0a0327;

    public static int navigation_alert_configuration = 0x7f0a0328;

    public static int navigation_alerts = 0x7f0a0329;

    public static int navigation_daily_market = 0x7f0a0330;

    public static int navigation_demand = 0x7f0a0331;

    public static int navigation_emissions = 0x7f0a0332;

    public static int navigation_exchanges = 0x7f0a0333;

    public static int navigation_faqs = 0x7f0a0334;

    public static int navigation_final_price = 0x7f0a0335;

    public static int navigation_generation = 0x7f0a0336;

    public static int navigation_home = 0x7f0a0338;

    public static int navigation_max_min = 0x7f0a0339;

    public static int navigation_potency_energy = 0x7f0a033a;

    public static int navigation_replacement_reserve = 0x7f0a033b;

    public static int navigation_retail_price = 0x7f0a033c;

    public static int navigation_select_language = 0x7f0a033d;

    public static int navigation_select_refresh = 0x7f0a033e;

    public static int navigation_settings = 0x7f0a033f;

    public static int navigation_splash = 0x7f0a0340;

    public static int navigation_tertiary = 0x7f0a0341;

    public static int navigation_wholesaler = 0x7f0a0342;

    public static int panelWidgetGenerationConfigure = 0x7f0a0363;

    public static int panelWidgetGenerationConfigureMultiple = 0x7f0a0364;

    public static int panelWidgetRetailAdvancePriceConfigure = 0x7f0a0365;

    public static int panelWidgetRetailPriceConfigure = 0x7f0a0366;

    public static int periodsRetailHome = 0x7f0a0371;

    public static int potencyToolbar = 0x7f0a0376;

    public static int progressAdapterTechnology = 0x7f0a0378;

    public static int progressBar = 0x7f0a0379;

    public static int progressBarCapacity = 0x7f0a037a;

    public static int progressBarWidgetGenerationMultiple = 0x7f0a037b;

    public static int progressBarWidgetGenerationSingle = 0x7f0a037c;

    public static int progressBarWidgetRetailPriceTariff = 0x7f0a037d;

    public static int progressEmissions = 0x7f0a037e;

    public static int progressFreeEmissions = 0x7f0a037f;

    public static int progressLoadingBig = 0x7f0a0380;

    public static int progressLoadingBigDemand = 0x7f0a0381;

    public static int progressLoadingBigEmissions = 0x7f0a0382;

    public static int progressLoadingBigExchanges = 0x7f0a0383;

    public static int progressLoadingBigGeneration = 0x7f0a0384;

    public static int progressLoadingBigMaxMin = 0x7f0a0385;

    public static int progressLoadingBigPotencyEnergy = 0x7f0a0386;

    public static int progressLoadingBigRetailer = 0x7f0a0387;

    public static int progressLoadingBigWholesaler = 0x7f0a0388;

    public static int progressLoadingSmallDemand = 0x7f0a0389;

    public static int progressLoadingSmallEmissions = 0x7f0a038a;

    public static int progressLoadingSmallExchanges = 0x7f0a038b;

    public static int progressLoadingSmallGeneration = 0x7f0a038c;

    public static int progressLoadingSmallMaxMin = 0x7f0a038d;

    public static int progressLoadingSmallPotencyEnergy = 0x7f0a038e;

    public static int progressLoadingSmallRetailer = 0x7f0a038f;

    public static int progressLoadingSmallWholesaler = 0x7f0a0390;

    public static int progressMaxMin = 0x7f0a0391;

    public static int progressRenewable = 0x7f0a0392;

    public static int progressWidgetGenerationTechnology = 0x7f0a0393;

    public static int progressWidgetGenerationTechnology0 = 0x7f0a0394;

    public static int progressWidgetGenerationTechnology1 = 0x7f0a0395;

    public static int progressWidgetGenerationTechnology2 = 0x7f0a0396;

    public static int progressWidgetGenerationTechnology3 = 0x7f0a0397;

    public static int radioGroup = 0x7f0a039b;

    public static int replacementReserveEnergyChart = 0x7f0a039e;

    public static int replacementReservePriceChart = 0x7f0a039f;

    public static int replacementReserveToolbar = 0x7f0a03a0;

    public static int retailBarBackgroundChart = 0x7f0a03a3;

    public static int retailFragmentToolbar = 0x7f0a03a4;

    public static int retailMainToolbar = 0x7f0a03a5;

    public static int retailPriceBarChart = 0x7f0a03a6;

    public static int retailPriceLineChart = 0x7f0a03a7;

    public static int retailThresholdBarChart = 0x7f0a03a8;

    public static int root_bottomSheetMenu = 0x7f0a03af;

    public static int rvAboutOf = 0x7f0a03b3;

    public static int rvAlerts = 0x7f0a03b4;

    public static int rvBottomSheetSimpleSelected = 0x7f0a03b5;

    public static int rvCapacityExchanges = 0x7f0a03b6;

    public static int rvFaq = 0x7f0a03b7;

    public static int rvFaqsContainer = 0x7f0a03b8;

    public static int rvFilterBreakDown = 0x7f0a03b9;

    public static int rvFilterDailyMarket = 0x7f0a03ba;

    public static int rvFilterDemand = 0x7f0a03bb;

    public static int rvFilterEmissions = 0x7f0a03bc;

    public static int rvFilterExchanges = 0x7f0a03bd;

    public static int rvFilterFinalPrice = 0x7f0a03be;

    public static int rvFilterGeneration = 0x7f0a03bf;

    public static int rvFilterReplacementReserve = 0x7f0a03c0;

    public static int rvFilterRetailPrice = 0x7f0a03c1;

    public static int rvFilterRetailTable = 0x7f0a03c2;
  }
}
