/*
 * Describes optional criteria for narrowing a list of data stores: a creation time window, a name
 * and a status. All four fields are nullable and build checks nothing, so a filter built from an
 * empty block has every field null. Values pass from the Builder to the private constructor
 * through invoke or the inline copy. equals and hashCode walk the same four fields.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/** Filter applied when listing data stores. */
public class DatastoreFilter private constructor(builder: Builder) {
    /**
     * Stored exactly as given; build does not compare it with createdBefore, and either bound may
     * be left null.
     */
    public val createdAfter: Instant? = builder.createdAfter
    public val createdBefore: Instant? = builder.createdBefore
    public val datastoreName: String? = builder.datastoreName
    /**
     * May hold SdkUnknown as well as one of the known statuses. Equality then follows SdkUnknown's
     * text, as defined in DatastoreStatus.
     */
    public val datastoreStatus: DatastoreStatus? = builder.datastoreStatus

    override fun toString(): String = buildString {
        append("DatastoreFilter(")
        append("createdAfter=$createdAfter,")
        append("createdBefore=$createdBefore,")
        append("datastoreName=$datastoreName,")
        append("datastoreStatus=$datastoreStatus")
        append(")")
    }

    /**
     * Every term adds 0 when its field is null, so a filter with nothing set hashes to 0.
     */
    override fun hashCode(): Int {
        var result = (createdAfter?.hashCode() ?: 0)
        result = 31 * result + (createdBefore?.hashCode() ?: 0)
        result = 31 * result + (datastoreName?.hashCode() ?: 0)
        result = 31 * result + (datastoreStatus?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as DatastoreFilter
        if (createdAfter != other.createdAfter) return false
        if (createdBefore != other.createdBefore) return false
        if (datastoreName != other.datastoreName) return false
        if (datastoreStatus != other.datastoreStatus) return false
        return true
    }

    /**
     * The block sees a builder already holding this filter's four values, so it only needs to
     * change what differs.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): DatastoreFilter = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DatastoreFilter = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var createdAfter: Instant? = null
        public var createdBefore: Instant? = null
        public var datastoreName: String? = null
        public var datastoreStatus: DatastoreStatus? = null

        @PublishedApi
        internal constructor(x: DatastoreFilter) : this() {
            this.createdAfter = x.createdAfter
            this.createdBefore = x.createdBefore
            this.datastoreName = x.datastoreName
            this.datastoreStatus = x.datastoreStatus
        }

        @PublishedApi
        internal fun build(): DatastoreFilter = DatastoreFilter(this)

        /**
         * No field is required, so nothing is filled in and the same builder is returned.
         */
        internal fun correctErrors(): Builder = this
    }
}
