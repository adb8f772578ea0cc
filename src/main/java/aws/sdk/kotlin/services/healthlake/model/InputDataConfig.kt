/*
 * Union of an S3 URI string and SdkUnknown, read back through two accessors.
 */
package aws.sdk.kotlin.services.healthlake.model

/** Where an import job reads its input. */
public sealed class InputDataConfig {
    public data class S3Uri(val value: kotlin.String) : InputDataConfig()

    public object SdkUnknown : InputDataConfig()

    /**
     * Throws ClassCastException on SdkUnknown; the OrNull form returns null instead.
     */
    public fun asS3Uri(): kotlin.String =
        (this as S3Uri).value

    public fun asS3UriOrNull(): kotlin.String? =
        (this as? S3Uri)?.value
}
