package aws.sdk.kotlin.services.healthlake.model

/**
 * Companion references used by the Builder's nested config DSL functions.
 */
internal val awsSdkKotlinServicesHealthlakeModelTransformationInputDataConfigDslBuilderRef : TransformationInputDataConfig.Companion = TransformationInputDataConfig
internal val awsSdkKotlinServicesHealthlakeModelTransformationOutputDataConfigDslBuilderRef : TransformationOutputDataConfig.Companion = TransformationOutputDataConfig
