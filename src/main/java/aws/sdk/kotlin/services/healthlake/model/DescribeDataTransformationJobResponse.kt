/*
 * Wraps the optional job properties returned for a describe-data-transformation-job call as an
 * immutable value. Its Builder takes the properties either directly or through a nested lambda.
 * That lambda is handed to the TransformationJobProperties companion's invoke through a file-level
 * reference. build copies whatever is set, and null is allowed.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeDataTransformationJobResponse private constructor(builder: Builder) {
    public val transformationJobProperties: aws.sdk.kotlin.services.healthlake.model.TransformationJobProperties? = builder.transformationJobProperties

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.healthlake.model.DescribeDataTransformationJobResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DescribeDataTransformationJobResponse(")
        append("transformationJobProperties=$transformationJobProperties")
        append(")")
    }

    override fun hashCode(): Int {
        // Delegates to the nested properties' hashCode, or uses 0 when they are absent.
        var result = transformationJobProperties?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeDataTransformationJobResponse

        if (transformationJobProperties != other.transformationJobProperties) return false

        return true
    }

    inline fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeDataTransformationJobResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var transformationJobProperties: aws.sdk.kotlin.services.healthlake.model.TransformationJobProperties? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeDataTransformationJobResponse) : this() {
            this.transformationJobProperties = x.transformationJobProperties
        }

        @PublishedApi
        internal fun build(): DescribeDataTransformationJobResponse = DescribeDataTransformationJobResponse(this)

        // Replaces any properties set earlier with the object the companion builds from block
        // alone; the existing value is not passed in or edited.
        public fun transformationJobProperties(block: TransformationJobProperties.Builder.() -> kotlin.Unit) {
            this.transformationJobProperties = awsSdkKotlinServicesHealthlakeModelTransformationJobPropertiesDslBuilderRef.invoke(block)
        }

        // Returns the builder unchanged because its only field may be null.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}

/**
 * Gives the builder method a name for the TransformationJobProperties companion object, whose
 * invoke receives the caller's block.
 */
internal val awsSdkKotlinServicesHealthlakeModelTransformationJobPropertiesDslBuilderRef: TransformationJobProperties.Companion = aws.sdk.kotlin.services.healthlake.model.TransformationJobProperties
