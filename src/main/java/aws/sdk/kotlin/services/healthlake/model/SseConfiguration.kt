package aws.sdk.kotlin.services.healthlake.model

/**
 * Companion reference whose invoke lets builder DSL functions construct a KmsEncryptionConfig.
 */
internal val awsSdkKotlinServicesHealthlakeModelKmsEncryptionConfigDslBuilderRef : KmsEncryptionConfig.Companion = KmsEncryptionConfig
