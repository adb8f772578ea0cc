/*
 * Holds the three optional fields of a delete-profile result, and only the nested Builder can
 * create it. The companion invoke runs the caller's block on an empty Builder and calls build, and
 * the private constructor then reads each builder field once. copy does the same from a Builder
 * seeded with this instance's values, so the original is never changed. equals, hashCode and
 * toString all cover the same three fields, so equal values give equal hashes.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class DeleteDataTransformationProfileResponse private constructor(builder: Builder) {
    public val deletionTime: Instant? = builder.deletionTime
    public val profileId: String? = builder.profileId
    public val profileName: String? = builder.profileName

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteDataTransformationProfileResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DeleteDataTransformationProfileResponse(")
        append("deletionTime=$deletionTime,")
        append("profileId=$profileId,")
        append("profileName=$profileName")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null field adds 0. With only profileName set, the result goes 0, then 31*0+0 = 0, then
        // 31*0 plus profileName's hash.
        var result = deletionTime?.hashCode() ?: 0
        result = 31 * result + (profileId?.hashCode() ?: 0)
        result = 31 * result + (profileName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Comparing exact runtime classes means an object of any other class never counts as
        // equal, even if it has the same fields.
        if (other == null || this::class != other::class) return false

        other as DeleteDataTransformationProfileResponse

        if (deletionTime != other.deletionTime) return false
        if (profileId != other.profileId) return false
        if (profileName != other.profileName) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteDataTransformationProfileResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var deletionTime: Instant? = null
        public var profileId: String? = null
        public var profileName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DeleteDataTransformationProfileResponse) : this() {
            this.deletionTime = x.deletionTime
            this.profileId = x.profileId
            this.profileName = x.profileName
        }

        @PublishedApi
        internal fun build(): DeleteDataTransformationProfileResponse = DeleteDataTransformationProfileResponse(this)

        // Returns the builder unchanged because every field here may be null, so there is nothing
        // to fill in.
        internal fun correctErrors(): Builder = this
    }
}
