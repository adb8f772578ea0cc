/*
 * Test helpers that start HealthLakeStandIn on a free port, point a normally built client at it,
 * and create the resources that tests need. withStandIn owns both the server and the client and
 * stops them even when the block fails. The HealthLakeClient extensions only call client
 * operations and return the new id.
 */
package aws.sdk.kotlin.services.healthlake

import aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider
import aws.sdk.kotlin.services.healthlake.model.CreateDataTransformationProfileRequest
import aws.sdk.kotlin.services.healthlake.model.CreateDataTransformationProfileSource
import aws.sdk.kotlin.services.healthlake.model.CreateFhirDatastoreRequest
import aws.sdk.kotlin.services.healthlake.model.DescribeFhirDatastoreRequest
import aws.sdk.kotlin.services.healthlake.model.FhirVersion
import aws.sdk.kotlin.services.healthlake.model.ProfileMappingSource
import aws.sdk.kotlin.services.healthlake.model.SourceFormat
import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials
import kotlinx.coroutines.runBlocking
import standin.HealthLakeStandIn

/** Runs [block] with a client built as a user builds it, against a fresh stand-in of the service on a free port. */
fun withStandIn(block: suspend (HealthLakeClient) -> Unit) {
    // Port 0 asks the system for a free port, which the client later reads back as standIn.port.
    val standIn = HealthLakeStandIn(0, "test-key").apply { start() }
    try {
        HealthLakeClient {
            region = "us-east-1"
            endpointUrl = "http://localhost:${standIn.port}"
            credentialsProvider = StaticCredentialsProvider(Credentials("test-key", "test-secret"))
        }.use { runBlocking { block(it) } }
    } finally {
        standIn.stop()
    }
}

/** Creates a data store and reads it once, so that it is ACTIVE; returns its id. */
suspend fun HealthLakeClient.activeDatastore(name: String = "store", tags: Map<String, String>? = null): String {
    val id = createFhirDatastore(CreateFhirDatastoreRequest {
        datastoreName = name
        datastoreTypeVersion = FhirVersion.R4
        this.tags = tags
    }).datastoreId
    // The describe result is discarded; the call is made only for its effect on the store's
    // status.
    describeFhirDatastore(DescribeFhirDatastoreRequest { datastoreId = id })
    return id
}

/**
 * Creates an HL7v2 profile whose source is a profile mapping, by default PID to Patient, and
 * returns its id.
 */
suspend fun HealthLakeClient.newProfile(name: String = "profile", mapping: Map<String, String> = mapOf("PID" to "Patient")): String =
    createDataTransformationProfile(CreateDataTransformationProfileRequest {
        profileName = name
        sourceFormat = SourceFormat.Hl7V2
        source = CreateDataTransformationProfileSource.ProfileMapping(ProfileMappingSource { profileMapping = mapping })
    }).profileId
