// A local stand-in of the HealthLake service for tests and the example: the 25 operations over awsJson 1.0 on 127.0.0.1, state in memory.
package standin

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.DecimalNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID

private val json = ObjectMapper()
private val sigV4 = Regex("AWS4-HMAC-SHA256 Credential=([^/]+)/\\d{8}/([^/]+)/healthlake/aws4_request, ?SignedHeaders=[^,]+, ?Signature=[0-9a-f]+")

private class Fault(val code: String, message: String, val status: Int = 400) : Exception(message)

private fun notFound(what: String) = Fault("ResourceNotFoundException", "$what does not exist")

private fun JsonNode.need(name: String): JsonNode = get(name)?.takeUnless { it.isNull } ?: throw Fault("ValidationException", "$name is required")

private fun obj(vararg members: Pair<String, Any?>): ObjectNode = json.createObjectNode().apply {
    for ((name, value) in members) if (value != null) set<JsonNode>(name, value as? JsonNode ?: json.valueToTree(value))
}

private fun now() = DecimalNode(BigDecimal.valueOf(System.currentTimeMillis(), 3))

private fun newId() = UUID.randomUUID().toString().replace("-", "")

private fun same(filter: JsonNode, item: JsonNode, name: String) = filter[name] == null || filter[name] == item[name]

private fun within(time: JsonNode, after: JsonNode?, before: JsonNode?) =
    (after == null || time.asDouble() > after.asDouble()) && (before == null || time.asDouble() < before.asDouble())

private fun jobMatches(req: JsonNode, job: JsonNode) =
    same(req, job, "JobName") && same(req, job, "JobStatus") && within(job["SubmitTime"], req["SubmittedAfter"], req["SubmittedBefore"])

private fun page(req: JsonNode, key: String, items: List<JsonNode>): ObjectNode {
    // NextToken is the decimal offset into the filtered list: with MaxResults 2 over five items,
    // the first page gives "2", the next "4", and the last none. The real service's tokens are
    // opaque instead.
    val from = req["NextToken"]?.asText()?.let { it.toIntOrNull() ?: throw Fault("ValidationException", "Invalid NextToken $it") } ?: 0
    val max = req["MaxResults"]?.asInt() ?: 100
    if (max < 1) throw Fault("ValidationException", "MaxResults must be at least 1")
    val rest = items.drop(from)
    return obj(key to json.createArrayNode().addAll(rest.take(max)), "NextToken" to if (rest.size > max) "${from + max}" else null)
}

/** Serves HealthLake's operations on 127.0.0.1 to requests signed with [accessKey]; port 0 takes a free port. */
class HealthLakeStandIn(port: Int = 0, private val accessKey: String) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val port: Int get() = server.address.port
    /**
     * All state lives in these maps in memory and is lost when the process ends, unlike the real
     * service, which keeps its data stores, jobs and profiles.
     */
    private val datastores = LinkedHashMap<String, ObjectNode>()
    private val tags = HashMap<String, ObjectNode>()
    private val importJobs = LinkedHashMap<String, ObjectNode>()
    private val exportJobs = LinkedHashMap<String, ObjectNode>()
    private val profiles = LinkedHashMap<String, MutableList<ObjectNode>>()
    private val transformationJobs = LinkedHashMap<String, ObjectNode>()
    private val conversations = HashSet<String>()

    init {
        server.createContext("/") { exchange -> exchange.use { respond(it) } }
    }

    fun start() = server.start()

    fun stop() = server.stop(0)

    private fun respond(exchange: HttpExchange) {
        val (status, body) = try {
            200 to handle(exchange)
        } catch (fault: Fault) {
            fault.status to obj("__type" to fault.code, "Message" to fault.message)
        } catch (e: Exception) {
            500 to obj("__type" to "InternalServerException", "Message" to e.toString())
        }
        val bytes = json.writeValueAsBytes(body)
        exchange.responseHeaders.set("Content-Type", "application/x-amz-json-1.0")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun handle(exchange: HttpExchange): JsonNode {
        val headers = exchange.requestHeaders
        // Only the Authorization header's shape and its access key are checked here. The signature
        // is never recomputed, unlike the real service, which verifies every SigV4 signature and
        // rejects a request whose signature does not match.
        val credential = sigV4.matchEntire(headers.getFirst("Authorization") ?: "")
        if (credential == null || credential.groupValues[1] != accessKey) {
            throw Fault("AccessDeniedException", "The request is not signed for healthlake with this service's access key", 403)
        }
        val host = headers.getFirst("Host") ?: ""
        val op = headers.getFirst("X-Amz-Target")?.takeIf { it.startsWith("HealthLake.") }?.substring(11) ?: ""
        if (exchange.requestMethod != "POST" || host.startsWith("datatransformation.") != ("DataTransformation" in op || op == "UpdateProfileWithAgent")) {
            throw Fault("UnknownOperationException", "Unknown operation $op on $host")
        }
        val bytes = exchange.requestBody.readBytes()
        val req = if (bytes.isEmpty()) json.createObjectNode()
        else runCatching { json.readTree(bytes) }.getOrNull() as? ObjectNode ?: throw Fault("ValidationException", "The body is not a JSON object")
        // Every request first moves state one step on. A data store created by one request is
        // ACTIVE by the next, and a submitted job shows as COMPLETED by the next. The real service
        // makes these changes asynchronously over time, and only after it has done the work.
        tick()
        return when (op) {
            "CreateFHIRDatastore" -> {
                req.need("DatastoreTypeVersion")
                val id = newId()
                val arn = "arn:aws:healthlake:${credential.groupValues[2]}:000000000000:datastore/fhir/$id"
                val store = req.deepCopy().retain("DatastoreName", "DatastoreTypeVersion", "IdentityProviderConfiguration", "PreloadDataConfig", "SseConfiguration")
                    .put("DatastoreId", id).put("DatastoreArn", arn).put("DatastoreEndpoint", "http://$host/datastore/$id/r4/")
                    .put("DatastoreStatus", "CREATING").set<ObjectNode>("CreatedAt", now())
                datastores[id] = store
                tags[arn] = req["Tags"] as? ObjectNode ?: json.createObjectNode()
                storeSummary(store)
            }
            "DescribeFHIRDatastore" -> obj("DatastoreProperties" to store(req))
            "ListFHIRDatastores" -> {
                val filter = req["Filter"] ?: json.createObjectNode()
                page(req, "DatastorePropertiesList", datastores.values.filter {
                    same(filter, it, "DatastoreName") && same(filter, it, "DatastoreStatus") && within(it["CreatedAt"], filter["CreatedAfter"], filter["CreatedBefore"])
                })
            }
            "UpdateFHIRDatastore" -> storeSummary(active(req).setAll<ObjectNode>(req.deepCopy().retain(
                "DatastoreName", "AnalyticsConfiguration", "IdentityProviderConfiguration", "NlpConfiguration", "ProfileConfiguration")))
            "DeleteFHIRDatastore" -> storeSummary(active(req).put("DatastoreStatus", "DELETING"))
            "StartFHIRImportJob" -> startJob(req.apply { need("InputDataConfig"); need("JobOutputDataConfig") }, importJobs)
            "StartFHIRExportJob" -> startJob(req.apply { need("OutputDataConfig") }, exportJobs)
            "DescribeFHIRImportJob" -> obj("ImportJobProperties" to job(req, importJobs))
            "DescribeFHIRExportJob" -> obj("ExportJobProperties" to job(req, exportJobs))
            "ListFHIRImportJobs" -> page(req, "ImportJobPropertiesList", jobsOf(req, importJobs))
            "ListFHIRExportJobs" -> page(req, "ExportJobPropertiesList", jobsOf(req, exportJobs))
            "TagResource" -> obj().also { tagsOf(req).setAll<JsonNode>(req.need("Tags") as? ObjectNode ?: throw Fault("ValidationException", "Tags must be an object")) }
            "UntagResource" -> obj().also { tagsOf(req).remove(req.need("TagKeys").map { it.asText() }) }
            "ListTagsForResource" -> obj("Tags" to tagsOf(req))
            "CreateDataTransformationProfile" -> {
                req.need("ProfileName")
                req.need("SourceFormat")
                val source = req.need("Source")
                val mapping = when {
                    source.has("ProfileMapping") -> source["ProfileMapping"]["ProfileMapping"] ?: json.createObjectNode()
                    source.has("ExistingVersionedProfileId") -> source["ExistingVersionedProfileId"].let { version(it, it.need("Version")) }["ProfileMapping"]
                    source.has("SampleData") || source.has("StarterProfile") -> json.createObjectNode()
                    else -> throw Fault("ValidationException", "Source must hold one source variant")
                }
                val id = newId()
                val first = req.deepCopy().retain("ProfileName", "ProfileDescription", "SourceFormat").put("ProfileId", id)
                    .put("TargetFormat", "FHIR_R4").put("Version", 1).set<ObjectNode>("LastUpdatedAt", now())
                    .set<ObjectNode>("ProfileMapping", mapping.deepCopy())
                profiles[id] = mutableListOf(first)
                profileAnswer(first, "Version")
            }
            "GetDataTransformationProfile" -> version(req, req["ProfileVersion"])
            "UpdateDataTransformationProfile" -> profileAnswer(version(req, null)
                .setAll<ObjectNode>(req.deepCopy().retain("ProfileName", "ProfileDescription", "ProfileMapping")).set<ObjectNode>("LastUpdatedAt", now()))
            "PublishDataTransformationProfile" -> {
                val versions = versionsOf(req)
                val next = version(req, req["FromExistingVersion"]).deepCopy().put("Version", versions.size + 1)
                next.remove("ChangeDescription")
                next.setAll<ObjectNode>(req.deepCopy().retain("ChangeDescription", "SourceFormat")).set<ObjectNode>("LastUpdatedAt", now())
                versions += next
                profileAnswer(next, "Version")
            }
            "ListDataTransformationProfiles" -> page(req, "Items", profiles.values.map { it.last() }.filter { same(req, it, "SourceFormat") }
                .map { it.deepCopy().retain("LastUpdatedAt", "ProfileDescription", "ProfileId", "ProfileName", "SourceFormat", "TargetFormat", "Version") })
            "ListDataTransformationProfileVersions" -> page(req, "Items", versionsOf(req)
                .map { it.deepCopy().retain("ChangeDescription", "LastUpdatedAt", "ProfileId", "ProfileName", "SourceFormat", "TargetFormat", "Version") })
            "DeleteDataTransformationProfile" -> {
                val latest = version(req, null)
                profiles.remove(req["ProfileId"].asText())
                obj("DeletionTime" to now(), "ProfileId" to latest["ProfileId"], "ProfileName" to latest["ProfileName"])
            }
            "StartDataTransformationJob" -> {
                req.need("InputDataConfig")
                req.need("OutputDataConfig")
                val profile = version(req, null)
                val job = req.deepCopy().retain("DataAccessRoleArn", "DriftDetectionEnabled", "InputDataConfig", "JobName", "OutputDataConfig", "ProfileId", "ProvenanceEnabled")
                    .put("JobId", newId()).put("JobStatus", "SUBMITTED").put("ProfileVersion", profile["Version"].asInt())
                    .setAll<ObjectNode>(obj("ProfileName" to profile["ProfileName"], "SubmitTime" to now(), "JobProgressReport" to obj(
                        "TotalFilesScanned" to 0, "TotalFilesConverted" to 0, "TotalFilesFailed" to 0, "TotalResourcesGenerated" to 0)))
                transformationJobs[job["JobId"].asText()] = job
                job.deepCopy().retain("JobId", "JobStatus")
            }
            "DescribeDataTransformationJob" -> obj("TransformationJobProperties" to (transformationJobs[req.need("JobId").asText()] ?: throw notFound("Job ${req["JobId"]}")))
            "ListDataTransformationJobs" -> page(req, "Items", transformationJobs.values.filter { jobMatches(req, it) }.map {
                it.deepCopy().retain("EndTime", "JobId", "JobName", "JobStatus", "SubmitTime").setAll<ObjectNode>(obj("SourceFormat" to it["InputDataConfig"]["SourceFormat"]))
            })
            "UpdateProfileWithAgent" -> {
                val message = req.need("InputMessage").need("Body").asText()
                version(req, null)
                val conversation = req["ConversationId"]?.asText() ?: newId().also { conversations += it }
                if (conversation !in conversations) throw Fault("ConversationNotFoundException", "Conversation $conversation does not exist")
                obj("ConversationId" to conversation, "AgentResponse" to obj("Type" to "TEXT", "Body" to "You said: \"$message\""))
            }
            else -> throw Fault("UnknownOperationException", "Unknown operation $op")
        }
    }

    /** Moves each data store and job one step on: CREATING to ACTIVE, DELETING to gone, SUBMITTED to COMPLETED. */
    private fun tick() {
        for (store in datastores.values.filter { it["DatastoreStatus"].asText() == "DELETING" }) {
            datastores.remove(store["DatastoreId"].asText())
            tags.remove(store["DatastoreArn"].asText())
        }
        for (store in datastores.values) if (store["DatastoreStatus"].asText() == "CREATING") store.put("DatastoreStatus", "ACTIVE")
        // No job reads its input or writes any output before it is marked COMPLETED, and a
        // transformation job's progress counts stay at 0.
        for (job in importJobs.values + exportJobs.values + transformationJobs.values) {
            if (job["JobStatus"].asText() == "SUBMITTED") job.put("JobStatus", "COMPLETED").set<ObjectNode>("EndTime", now())
        }
    }

    private fun store(req: JsonNode) = req.need("DatastoreId").asText().let { datastores[it] ?: throw notFound("Data store $it") }

    private fun active(req: JsonNode) = store(req).also {
        val status = it["DatastoreStatus"].asText()
        if (status != "ACTIVE") throw Fault("ConflictException", "Data store ${it["DatastoreId"].asText()} is $status, not ACTIVE")
    }

    private fun storeSummary(store: ObjectNode) = store.deepCopy().retain("DatastoreArn", "DatastoreEndpoint", "DatastoreId", "DatastoreStatus")

    private fun startJob(req: ObjectNode, jobs: MutableMap<String, ObjectNode>): JsonNode {
        req.need("DataAccessRoleArn")
        active(req)
        val job = req.deepCopy().retain("DataAccessRoleArn", "DatastoreId", "InputDataConfig", "JobName", "JobOutputDataConfig", "OutputDataConfig", "ValidationLevel")
            .put("JobId", newId()).put("JobStatus", "SUBMITTED").set<ObjectNode>("SubmitTime", now())
        jobs[job["JobId"].asText()] = job
        return job.deepCopy().retain("DatastoreId", "JobId", "JobStatus")
    }

    private fun job(req: JsonNode, jobs: Map<String, ObjectNode>): ObjectNode {
        val id = req.need("JobId").asText()
        return jobs[id]?.takeIf { it["DatastoreId"] == req.need("DatastoreId") } ?: throw notFound("Job $id")
    }

    private fun jobsOf(req: JsonNode, jobs: Map<String, ObjectNode>): List<JsonNode> {
        val storeId = store(req)["DatastoreId"]
        return jobs.values.filter { it["DatastoreId"] == storeId && jobMatches(req, it) }
    }

    private fun tagsOf(req: JsonNode) = req.need("ResourceARN").asText().let { tags[it] ?: throw notFound("Resource $it") }

    private fun versionsOf(req: JsonNode) = req.need("ProfileId").asText().let { profiles[it] ?: throw notFound("Profile $it") }

    private fun version(req: JsonNode, number: JsonNode?): ObjectNode {
        val versions = versionsOf(req)
        if (number == null || number.isNull) return versions.last()
        return versions.find { it["Version"].asInt() == number.asInt() } ?: throw notFound("Version $number of profile ${req["ProfileId"].asText()}")
    }

    private fun profileAnswer(version: ObjectNode, vararg more: String) =
        version.deepCopy().retain(listOf("LastUpdatedAt", "ProfileId", "ProfileName", "SourceFormat", "TargetFormat") + more)
}

fun main(args: Array<String>) {
    val accessKey = System.getenv("AWS_ACCESS_KEY_ID") ?: error("Set AWS_ACCESS_KEY_ID to the access key the stand-in accepts")
    val standIn = HealthLakeStandIn(args.firstOrNull()?.toInt() ?: 0, accessKey)
    standIn.start()
    println("http://localhost:${standIn.port}")
}
