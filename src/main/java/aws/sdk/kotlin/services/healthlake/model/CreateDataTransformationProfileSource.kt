package aws.sdk.kotlin.services.healthlake.model

/**
 * Source used to create the profile
 */
public sealed class CreateDataTransformationProfileSource {
    /**
     * Represents the data value as [ExistingVersionedProfileSource].
     */
    public data class ExistingVersionedProfileId(val value: ExistingVersionedProfileSource) : CreateDataTransformationProfileSource()

    /**
     * Used by the SDK to indicate a union member name unknown to the current version of the SDK.
     */
    public object SdkUnknown : CreateDataTransformationProfileSource()

    /**
     * Represents the data value as [ProfileMappingSource].
     */
    public data class ProfileMapping(val value: ProfileMappingSource) : CreateDataTransformationProfileSource()

    /**
     * Represents the data value as [SampleDataSource].
     */
    public data class SampleData(val value: SampleDataSource) : CreateDataTransformationProfileSource()

    /**
     * Represents the data value as [StarterProfileSource].
     */
    public data class StarterProfile(val value: StarterProfileSource) : CreateDataTransformationProfileSource()

    /**
     * Throws ClassCastException when this holds any other variant, including SdkUnknown, which
     * carries no value; the OrNull form returns null instead.
     */
    public fun asExistingVersionedProfileId(): ExistingVersionedProfileSource =
        (this as ExistingVersionedProfileId).value

    /**
     * A null result means only that this is not ExistingVersionedProfileId; the same holds for the
     * other OrNull accessors.
     */
    public fun asExistingVersionedProfileIdOrNull(): ExistingVersionedProfileSource? =
        (this as? ExistingVersionedProfileId)?.value

    public fun asProfileMapping(): ProfileMappingSource =
        (this as ProfileMapping).value

    public fun asProfileMappingOrNull(): ProfileMappingSource? =
        (this as? ProfileMapping)?.value

    public fun asSampleData(): SampleDataSource =
        (this as SampleData).value

    public fun asSampleDataOrNull(): SampleDataSource? =
        (this as? SampleData)?.value

    public fun asStarterProfile(): StarterProfileSource =
        (this as StarterProfile).value

    public fun asStarterProfileOrNull(): StarterProfileSource? =
        (this as? StarterProfile)?.value
}
