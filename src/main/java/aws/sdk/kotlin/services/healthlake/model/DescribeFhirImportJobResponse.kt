/*
 * Response wrapper around one optional ImportJobProperties value. Both the companion invoke and
 * copy run a block on a Builder and then build, with copy starting from the current value. The
 * Builder can take the properties object directly or build it from a nested block. equals and
 * hashCode use only the wrapped value, so two responses are equal exactly when their job
 * properties are.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeFhirImportJobResponse private constructor(builder: Builder) {
    public val importJobProperties: ImportJobProperties? = builder.importJobProperties

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeFhirImportJobResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DescribeFhirImportJobResponse(")
        append("importJobProperties=$importJobProperties")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = importJobProperties?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeFhirImportJobResponse

        if (importJobProperties != other.importJobProperties) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeFhirImportJobResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var importJobProperties: ImportJobProperties? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeFhirImportJobResponse) : this() {
            this.importJobProperties = x.importJobProperties
        }

        @PublishedApi
        internal fun build(): DescribeFhirImportJobResponse = DescribeFhirImportJobResponse(this)

        // Builds a new ImportJobProperties from the block and overwrites any earlier value; fields
        // from a previous object are not carried over.
        public fun importJobProperties(block: ImportJobProperties.Builder.() -> kotlin.Unit) {
            this.importJobProperties = aws.sdk.kotlin.services.healthlake.model.ImportJobProperties.invoke(block)
        }

        // Returns this unchanged, so a missing importJobProperties stays null.
        internal fun correctErrors(): Builder = this
    }
}
