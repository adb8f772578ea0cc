/*
 * Response wrapper around one optional ExportJobProperties value. Both the companion invoke and
 * copy run a block on a Builder and then build, with copy starting from the current value. The
 * Builder can take the properties object directly or build it from a nested block. equals and
 * hashCode use only the wrapped value, so two responses are equal exactly when their job
 * properties are.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeFhirExportJobResponse private constructor(builder: Builder) {
    public val exportJobProperties: ExportJobProperties? = builder.exportJobProperties

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeFhirExportJobResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DescribeFhirExportJobResponse(")
        append("exportJobProperties=$exportJobProperties")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = exportJobProperties?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeFhirExportJobResponse

        if (exportJobProperties != other.exportJobProperties) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeFhirExportJobResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var exportJobProperties: ExportJobProperties? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeFhirExportJobResponse) : this() {
            this.exportJobProperties = x.exportJobProperties
        }

        @PublishedApi
        internal fun build(): DescribeFhirExportJobResponse = DescribeFhirExportJobResponse(this)

        // Builds a new ExportJobProperties from the block and overwrites any earlier value; fields
        // from a previous object are not carried over.
        public fun exportJobProperties(block: ExportJobProperties.Builder.() -> kotlin.Unit) {
            this.exportJobProperties = aws.sdk.kotlin.services.healthlake.model.ExportJobProperties.invoke(block)
        }

        // Returns this unchanged, so a missing exportJobProperties stays null.
        internal fun correctErrors(): Builder = this
    }
}
