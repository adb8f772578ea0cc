/*
 * Writes a SampleDataSource into a serializer the caller supplies, as a JSON object whose only
 * member is S3Uri. Nothing is returned, because the caller reads the output from the serializer
 * afterward.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.SampleDataSource
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeSampleDataSourceDocument(serializer: Serializer, input: SampleDataSource) {
    
        val S3URI_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("S3Uri"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(S3URI_DESCRIPTOR)
            
        }
        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // input.s3Uri is passed straight to field, with no null check.
            field(S3URI_DESCRIPTOR, input.s3Uri)
        }
    
}
