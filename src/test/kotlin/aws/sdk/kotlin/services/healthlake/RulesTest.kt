/*
 * Checks, with no real AWS, how HealthLakeClient turns error answers into exceptions, what the
 * service refuses, how the generated serde handles unknown members, nulls, unions, maps and client
 * tokens, and that a client with no region fails. The error-mapping tests use answering, which
 * sends one fixed status and body from a loopback HttpServer for every request. The refusal tests
 * use withStandIn. The serde tests call the generated functions directly and read the output back
 * through the shared Jackson ObjectMapper.
 */
package aws.sdk.kotlin.services.healthlake

import aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider
import aws.sdk.kotlin.services.healthlake.model.*
import aws.sdk.kotlin.services.healthlake.serde.deserializeDatastorePropertiesDocument
import aws.sdk.kotlin.services.healthlake.serde.deserializeProfileConfigurationDocument
import aws.sdk.kotlin.services.healthlake.serde.serializeCreateDataTransformationProfileOperationBody
import aws.sdk.kotlin.services.healthlake.serde.serializeCreateFHIRDatastoreOperationBody
import aws.sdk.kotlin.services.healthlake.serde.serializeStartFHIRImportJobOperationBody
import aws.smithy.kotlin.runtime.ClientException
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.time.Instant
import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertNotNull
import kotlin.test.assertTrue

/** The rules and error paths the jobs rest on: error-code mapping, the service's refusals, serde and the endpoint. */
class RulesTest {
    /**
     * Used only by body, which reads serializer output as a JSON tree; one mapper serves all
     * tests.
     */
    private val json = ObjectMapper()

    /** Runs [block] with a client against a server that answers every request with [status] and [body]. */
    private fun answering(status: Int, body: String, block: suspend (HealthLakeClient) -> Unit) {
        // Port 0 lets the system pick a free port, which the client reads back from
        // server.address; backlog 0 means the system default.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // The root context matches every path, so any operation the client calls gets the same
        // answer.
        server.createContext("/") { exchange ->
            val bytes = body.toByteArray()
            // The error tests expect this header to come back as sdkErrorMetadata.requestId.
            exchange.responseHeaders.set("x-amzn-RequestId", "req-7")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // The finally stops the server even when block or an assertion throws.
        try {
            HealthLakeClient {
                region = "us-east-1"
                endpointUrl = "http://localhost:${server.address.port}"
                credentialsProvider = StaticCredentialsProvider(Credentials("key", "secret"))
            }.use { runBlocking { block(it) } }
        } finally {
            server.stop(0)
        }
    }

    private fun body(bytes: ByteArray) = json.readTree(bytes)

    /**
     * A modeled __type picks the exception class, and a 400 is expected to give ErrorType.Client.
     * The 415 case shows the wire code UnsupportedMIMETypeException mapping to the class
     * UnsupportedMimeTypeException.
     */
    @Test
    fun aModeledErrorCodeBecomesItsExceptionWithMessageAndMetadata() = answering(400, """{"__type":"ConflictException","Message":"store is busy"}""") { client ->
        val e = assertFailsWith<ConflictException> { client.deleteFhirDatastore(DeleteFhirDatastoreRequest { datastoreId = "d1" }) }
        assertEquals("store is busy", e.message)
        assertEquals("ConflictException", e.sdkErrorMetadata.errorCode)
        assertEquals("req-7", e.sdkErrorMetadata.requestId)
        assertEquals(ServiceException.ErrorType.Client, e.sdkErrorMetadata.errorType)
        // The inner answering starts its own server and client. Its exception passes through its
        // finally, which stops that server, before assertFailsWith catches it.
        val agent = assertFailsWith<UnsupportedMimeTypeException> {
            answering(415, """{"__type":"UnsupportedMIMETypeException","Message":"text only"}""") { it.updateProfileWithAgent(UpdateProfileWithAgentRequest { profileId = "p" }) }
        }
        assertEquals("text only", agent.message)
    }

    /**
     * An unmodeled __type falls back to the base HealthLakeException. The message is expected to
     * come from a lower-case message key as well as from Message.
     */
    @Test
    fun anUnknownErrorCodeBecomesHealthLakeExceptionWithTheServersMessage() =
        answering(400, """{"__type":"SomethingNewException","message":"new failure"}""") { client ->
            val e = assertFailsWith<HealthLakeException> { client.listFhirImportJobs(ListFhirImportJobsRequest { datastoreId = "d1" }) }
            // This compares exact classes, because assertFailsWith also accepts any subclass.
            assertEquals(HealthLakeException::class, e::class)
            assertEquals("new failure", e.message)
            assertEquals("SomethingNewException", e.sdkErrorMetadata.errorCode)
        }

    /**
     * A body that is not JSON still gives the base exception, with the parse failure kept as its
     * cause instead of being thrown.
     */
    @Test
    fun anErrorBodyThatIsNotJsonBecomesHealthLakeExceptionWithTheParseFailure() = answering(400, "<html>gateway</html>") { client ->
        val e = assertFailsWith<HealthLakeException> { client.getDataTransformationProfile(GetDataTransformationProfileRequest { profileId = "p" }) }
        assertEquals(HealthLakeException::class, e::class)
        assertNotNull(e.cause)
    }

    /**
     * Each refusal is set up so that only one thing is wrong: an unknown job in a real store, a
     * missing type version, or an unknown conversation on a real profile.
     */
    @Test
    fun theServiceRefusesUnknownIdsMissingMembersAndUnknownConversations() = withStandIn { client ->
        val store = client.activeDatastore()
        val missing = assertFailsWith<ResourceNotFoundException> {
            client.describeFhirImportJob(DescribeFhirImportJobRequest { datastoreId = store; jobId = "no-such-job" })
        }
        // The not-found message is expected to name the id that was looked up.
        assertTrue(missing.message.orEmpty().contains("no-such-job"))
        val invalid = assertFailsWith<ValidationException> { client.createFhirDatastore(CreateFhirDatastoreRequest { datastoreName = "x" }) }
        assertTrue(invalid.message.orEmpty().contains("DatastoreTypeVersion"))
        val profile = client.newProfile()
        assertFailsWith<ConversationNotFoundException> {
            client.updateProfileWithAgent(UpdateProfileWithAgentRequest {
                profileId = profile
                conversationId = "unknown"
                inputMessage { body = "hello"; type = AgentInputMessageType.Text }
            })
        }
    }

    /**
     * fromValue inverts value for each listed constant of the three enums. An unlisted string is
     * kept in SdkUnknown, which is expected to equal another SdkUnknown holding the same string.
     */
    @Test
    fun enumValuesRoundTripAndUnknownOnesBecomeSdkUnknown() {
        for (value in DatastoreStatus.values()) assertEquals(value, DatastoreStatus.fromValue(value.value))
        for (value in JobStatus.values()) assertEquals(value, JobStatus.fromValue(value.value))
        for (value in SourceFormat.values()) assertEquals(value, SourceFormat.fromValue(value.value))
        assertEquals("CREATE_FAILED", DatastoreStatus.CreateFailed.value)
        assertEquals(DatastoreStatus.SdkUnknown("PAUSED"), DatastoreStatus.fromValue("PAUSED"))
    }

    @Test
    fun readingSkipsUnknownMembersAndKeepsFractionalTimestampsAndUnknownEnums() {
        // trimMargin drops the leading bar of the second line. Extra, with its nested arrays,
        // objects and null, matches no member and must be skipped whole.
        val payload = """{"DatastoreId":"d1","Extra":{"Nested":[1,{"Deep":null}]},"CreatedAt":1700000000.25,
            |"DatastoreStatus":"PAUSED","DatastoreArn":"arn","DatastoreEndpoint":"http://e","DatastoreName":null}""".trimMargin()
        val store = deserializeDatastorePropertiesDocument(JsonDeserializer(payload.toByteArray()))
        assertEquals("d1", store.datastoreId)
        assertEquals("arn", store.datastoreArn)
        // A fractional epoch second keeps its fraction: 1700000000.25 becomes 1700000000 seconds
        // and 250_000_000 nanoseconds.
        assertEquals(Instant.fromEpochSeconds(1700000000, 250_000_000), store.createdAt)
        assertEquals(DatastoreStatus.SdkUnknown("PAUSED"), store.datastoreStatus)
        // An explicit JSON null for a member reads as null. A null inside a list is refused, as
        // the next test shows.
        assertEquals(null, store.datastoreName)
    }

    @Test
    fun aNullElementInAListIsRejected() {
        assertFailsWith<DeserializationException> {
            deserializeProfileConfigurationDocument(JsonDeserializer("""{"DefaultProfiles":["us-core",null]}""".toByteArray()))
        }
    }

    /**
     * A union's SdkUnknown has no wire form, so each serializer is expected to throw instead of
     * writing an empty member.
     */
    @Test
    fun anUnknownUnionVariantIsRefusedOnSerialize() {
        assertFailsWith<SerializationException> {
            serializeCreateDataTransformationProfileOperationBody(ExecutionContext(), CreateDataTransformationProfileRequest {
                profileName = "p"
                source = CreateDataTransformationProfileSource.SdkUnknown
            })
        }
        assertFailsWith<SerializationException> {
            serializeStartFHIRImportJobOperationBody(ExecutionContext(), StartFhirImportJobRequest { inputDataConfig = InputDataConfig.SdkUnknown })
        }
    }

    @Test
    fun aNullTagMapIsLeftOutWhileAnEmptyOneIsWritten() {
        // With tags left null the key must be absent; with an empty map, Tags must be written as
        // an empty object, so null and empty stay distinct.
        val withoutTags = body(serializeCreateFHIRDatastoreOperationBody(ExecutionContext(), CreateFhirDatastoreRequest { datastoreName = "a" }))
        val emptyTags = body(serializeCreateFHIRDatastoreOperationBody(ExecutionContext(), CreateFhirDatastoreRequest { tags = emptyMap() }))
        assertFalse(withoutTags.has("Tags"))
        assertEquals(0, emptyTags["Tags"].size())
        assertTrue(emptyTags["Tags"].isObject)
    }

    @Test
    fun aClientTokenIsGeneratedOnlyWhenNoneIsGiven() {
        // One ExecutionContext serves all calls, so two different tokens show that each call
        // generates a new token and none is cached in the context.
        val context = ExecutionContext()
        val first = body(serializeCreateFHIRDatastoreOperationBody(context, CreateFhirDatastoreRequest { }))["ClientToken"].asText()
        val second = body(serializeCreateFHIRDatastoreOperationBody(context, CreateFhirDatastoreRequest { }))["ClientToken"].asText()
        // A token the caller gives is written unchanged, and StartFHIRImportJob also generates one
        // when none is given.
        val given = body(serializeStartFHIRImportJobOperationBody(context, StartFhirImportJobRequest { clientToken = "mine" }))["ClientToken"].asText()
        assertTrue(first.isNotEmpty())
        assertTrue(first != second)
        assertEquals("mine", given)
        assertTrue(body(serializeStartFHIRImportJobOperationBody(context, StartFhirImportJobRequest { }))["ClientToken"].asText().isNotEmpty())
    }

    @Test
    fun aClientWithNeitherRegionNorEndpointIsRefused() {
        // A null region and no endpointUrl leave endpoint resolution nothing to work from, so the
        // call is expected to fail with a ClientException that mentions region.
        val client = HealthLakeClient {
            region = null
            credentialsProvider = StaticCredentialsProvider(Credentials("key", "secret"))
        }
        // The builder may still fill in the region from the environment. In that case the rule
        // cannot be exercised, and the test returns without asserting.
        if (client.config.region != null) return // AWS_REGION is set here; the rule needs it absent
        val e = assertFailsWith<ClientException> { runBlocking { client.listFhirDatastores(ListFhirDatastoresRequest { }) } }
        assertTrue(e.message.orEmpty().contains("region"))
        client.close()
    }
}
