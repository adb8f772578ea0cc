/*
 * Union of an S3Configuration and SdkUnknown, with accessors that unwrap the S3 variant.
 */
package aws.sdk.kotlin.services.healthlake.model

/** Where a job writes its output. */
public sealed class OutputDataConfig {
    public data class S3Configuration(val value: aws.sdk.kotlin.services.healthlake.model.S3Configuration) : OutputDataConfig()

    public object SdkUnknown : OutputDataConfig()

    /**
     * Throws ClassCastException on SdkUnknown; the OrNull form returns null instead.
     */
    public fun asS3Configuration(): aws.sdk.kotlin.services.healthlake.model.S3Configuration =
        (this as S3Configuration).value

    public fun asS3ConfigurationOrNull(): aws.sdk.kotlin.services.healthlake.model.S3Configuration? =
        (this as? S3Configuration)?.value
}
