/*
 * Drives the client through one sequential run where each step needs an id from an earlier
 * response: createFhirDatastore's datastoreId feeds the status poll, the import job and its
 * description, the import's jobId feeds that description, and the profile's profileId feeds the
 * transformation job. runBlocking lets the suspend calls finish one after another on the main
 * thread, and use closes the client once the block ends.
 */
package example

import aws.sdk.kotlin.services.healthlake.HealthLakeClient
import aws.sdk.kotlin.services.healthlake.model.CreateDataTransformationProfileRequest
import aws.sdk.kotlin.services.healthlake.model.CreateDataTransformationProfileSource
import aws.sdk.kotlin.services.healthlake.model.CreateFhirDatastoreRequest
import aws.sdk.kotlin.services.healthlake.model.DataTransformationS3Configuration
import aws.sdk.kotlin.services.healthlake.model.DatastoreStatus
import aws.sdk.kotlin.services.healthlake.model.DescribeFhirDatastoreRequest
import aws.sdk.kotlin.services.healthlake.model.DescribeFhirImportJobRequest
import aws.sdk.kotlin.services.healthlake.model.FhirVersion
import aws.sdk.kotlin.services.healthlake.model.InputDataConfig
import aws.sdk.kotlin.services.healthlake.model.OutputDataConfig
import aws.sdk.kotlin.services.healthlake.model.ProfileMappingSource
import aws.sdk.kotlin.services.healthlake.model.S3Configuration
import aws.sdk.kotlin.services.healthlake.model.SourceFormat
import aws.sdk.kotlin.services.healthlake.model.StartDataTransformationJobRequest
import aws.sdk.kotlin.services.healthlake.model.StartFhirImportJobRequest
import aws.sdk.kotlin.services.healthlake.model.TransformationInputDataConfig
import aws.sdk.kotlin.services.healthlake.model.TransformationOutputDataConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

/** Creates a data store, imports into it, and converts HL7v2 data with a new profile, printing each answer; args[0] is the endpoint. */
fun main(args: Array<String>) = runBlocking {
    // The region is set, but EndpointResolverAdapter prefers endpointUrl, so every request goes to
    // args[0]; use closes the client even if a call throws. Running with no argument fails on
    // args[0] before any client exists.
    HealthLakeClient { region = "us-east-1"; endpointUrl = args[0] }.use { client ->
        val created = client.createFhirDatastore(CreateFhirDatastoreRequest {
            datastoreName = "example"
            datastoreTypeVersion = FhirVersion.R4
        })
        println(created)
        // Polls once a second with no attempt limit; the import is not started until this loop
        // exits.
        while (true) {
            val datastore = client.describeFhirDatastore(DescribeFhirDatastoreRequest { datastoreId = created.datastoreId }).datastoreProperties
            println(datastore)
            // A null datastoreProperties compares unequal to Active, so it keeps the loop going
            // just as any other status does.
            if (datastore?.datastoreStatus == DatastoreStatus.Active) break
            delay(1000)
        }
        val import = client.startFhirImportJob(StartFhirImportJobRequest {
            datastoreId = created.datastoreId
            jobName = "example-import"
            dataAccessRoleArn = "arn:aws:iam::000000000000:role/healthlake-import"
            // The input is a bare S3 prefix, while the output wraps an S3Configuration that also
            // carries kmsKeyId.
            inputDataConfig = InputDataConfig.S3Uri("s3://example-bucket/fhir/")
            jobOutputDataConfig = OutputDataConfig.S3Configuration(S3Configuration {
                s3Uri = "s3://example-bucket/import-output/"
                kmsKeyId = "example-key"
            })
        })
        println(import)
        // Read straight after the start call, so this prints the job's state at submission, not
        // its outcome.
        println(client.describeFhirImportJob(DescribeFhirImportJobRequest { datastoreId = created.datastoreId; jobId = import.jobId }))
        val profile = client.createDataTransformationProfile(CreateDataTransformationProfileRequest {
            profileName = "example-profile"
            sourceFormat = SourceFormat.Hl7V2
            // The mapping pairs the HL7v2 PID segment with the FHIR Patient resource; no other
            // segment is mapped.
            source = CreateDataTransformationProfileSource.ProfileMapping(ProfileMappingSource { profileMapping = mapOf("PID" to "Patient") })
        })
        println(profile)
        // Hl7V2 is stated both on the profile and on the transformation input; the job's response
        // is printed and never polled.
        println(client.startDataTransformationJob(StartDataTransformationJobRequest {
            profileId = profile.profileId
            jobName = "example-transformation"
            inputDataConfig = TransformationInputDataConfig { s3Uri = "s3://example-bucket/hl7v2/"; sourceFormat = SourceFormat.Hl7V2 }
            outputDataConfig = TransformationOutputDataConfig {
                s3Configuration = DataTransformationS3Configuration { s3Uri = "s3://example-bucket/fhir-out/"; kmsKeyId = "example-key" }
            }
        }))
    }
}
