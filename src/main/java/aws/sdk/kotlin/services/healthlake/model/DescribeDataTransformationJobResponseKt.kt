package aws.sdk.kotlin.services.healthlake.model

/**
 * Holds the TransformationJobProperties companion so the response builder can call its invoke DSL.
 */
internal val awsSdkKotlinServicesHealthlakeModelTransformationJobPropertiesDslBuilderRef: TransformationJobProperties.Companion = aws.sdk.kotlin.services.healthlake.model.TransformationJobProperties
