/*
 * Declares the HealthLake client contract: a Closeable that holds its Config, plus one suspend
 * function per service operation, each taking its request model and returning its response model.
 * Callers build a client through the companion invoke. It runs their block on a fresh
 * Config.Builder, turns that into a Config with read-only properties in which unset settings get
 * defaults, and hands the Config to DefaultHealthLakeClient. The auth and endpoint adapters read
 * this Config: credentialsProvider supplies the SigV4 identity, and endpointUrl or region gives
 * the base URL. Close the client when done, as main does with use.
 */
package aws.sdk.kotlin.services.healthlake

import aws.sdk.kotlin.runtime.auth.credentials.EnvironmentCredentialsProvider
import aws.sdk.kotlin.services.healthlake.model.CreateDataTransformationProfileRequest
import aws.sdk.kotlin.services.healthlake.model.CreateDataTransformationProfileResponse
import aws.sdk.kotlin.services.healthlake.model.CreateFhirDatastoreRequest
import aws.sdk.kotlin.services.healthlake.model.CreateFhirDatastoreResponse
import aws.sdk.kotlin.services.healthlake.model.DeleteDataTransformationProfileRequest
import aws.sdk.kotlin.services.healthlake.model.DeleteDataTransformationProfileResponse
import aws.sdk.kotlin.services.healthlake.model.DeleteFhirDatastoreRequest
import aws.sdk.kotlin.services.healthlake.model.DeleteFhirDatastoreResponse
import aws.sdk.kotlin.services.healthlake.model.DescribeDataTransformationJobRequest
import aws.sdk.kotlin.services.healthlake.model.DescribeDataTransformationJobResponse
import aws.sdk.kotlin.services.healthlake.model.DescribeFhirDatastoreRequest
import aws.sdk.kotlin.services.healthlake.model.DescribeFhirDatastoreResponse
import aws.sdk.kotlin.services.healthlake.model.DescribeFhirExportJobRequest
import aws.sdk.kotlin.services.healthlake.model.DescribeFhirExportJobResponse
import aws.sdk.kotlin.services.healthlake.model.DescribeFhirImportJobRequest
import aws.sdk.kotlin.services.healthlake.model.DescribeFhirImportJobResponse
import aws.sdk.kotlin.services.healthlake.model.GetDataTransformationProfileRequest
import aws.sdk.kotlin.services.healthlake.model.GetDataTransformationProfileResponse
import aws.sdk.kotlin.services.healthlake.model.ListDataTransformationJobsRequest
import aws.sdk.kotlin.services.healthlake.model.ListDataTransformationJobsResponse
import aws.sdk.kotlin.services.healthlake.model.ListDataTransformationProfileVersionsRequest
import aws.sdk.kotlin.services.healthlake.model.ListDataTransformationProfileVersionsResponse
import aws.sdk.kotlin.services.healthlake.model.ListDataTransformationProfilesRequest
import aws.sdk.kotlin.services.healthlake.model.ListDataTransformationProfilesResponse
import aws.sdk.kotlin.services.healthlake.model.ListFhirDatastoresRequest
import aws.sdk.kotlin.services.healthlake.model.ListFhirDatastoresResponse
import aws.sdk.kotlin.services.healthlake.model.ListFhirExportJobsRequest
import aws.sdk.kotlin.services.healthlake.model.ListFhirExportJobsResponse
import aws.sdk.kotlin.services.healthlake.model.ListFhirImportJobsRequest
import aws.sdk.kotlin.services.healthlake.model.ListFhirImportJobsResponse
import aws.sdk.kotlin.services.healthlake.model.ListTagsForResourceRequest
import aws.sdk.kotlin.services.healthlake.model.ListTagsForResourceResponse
import aws.sdk.kotlin.services.healthlake.model.PublishDataTransformationProfileRequest
import aws.sdk.kotlin.services.healthlake.model.PublishDataTransformationProfileResponse
import aws.sdk.kotlin.services.healthlake.model.StartDataTransformationJobRequest
import aws.sdk.kotlin.services.healthlake.model.StartDataTransformationJobResponse
import aws.sdk.kotlin.services.healthlake.model.StartFhirExportJobRequest
import aws.sdk.kotlin.services.healthlake.model.StartFhirExportJobResponse
import aws.sdk.kotlin.services.healthlake.model.StartFhirImportJobRequest
import aws.sdk.kotlin.services.healthlake.model.StartFhirImportJobResponse
import aws.sdk.kotlin.services.healthlake.model.TagResourceRequest
import aws.sdk.kotlin.services.healthlake.model.TagResourceResponse
import aws.sdk.kotlin.services.healthlake.model.UntagResourceRequest
import aws.sdk.kotlin.services.healthlake.model.UntagResourceResponse
import aws.sdk.kotlin.services.healthlake.model.UpdateDataTransformationProfileRequest
import aws.sdk.kotlin.services.healthlake.model.UpdateDataTransformationProfileResponse
import aws.sdk.kotlin.services.healthlake.model.UpdateFhirDatastoreRequest
import aws.sdk.kotlin.services.healthlake.model.UpdateFhirDatastoreResponse
import aws.sdk.kotlin.services.healthlake.model.UpdateProfileWithAgentRequest
import aws.sdk.kotlin.services.healthlake.model.UpdateProfileWithAgentResponse
import aws.smithy.kotlin.runtime.auth.awscredentials.CredentialsProvider
import aws.smithy.kotlin.runtime.client.IdempotencyTokenProvider
import aws.smithy.kotlin.runtime.client.LogMode
import aws.smithy.kotlin.runtime.http.auth.AuthScheme
import aws.smithy.kotlin.runtime.http.engine.HttpClientEngine
import aws.smithy.kotlin.runtime.http.engine.OkHttpEngine
import aws.smithy.kotlin.runtime.http.interceptors.HttpInterceptor
import aws.smithy.kotlin.runtime.retries.RetryPolicy
import aws.smithy.kotlin.runtime.retries.RetryStrategy
import aws.smithy.kotlin.runtime.retries.StandardRetryPolicy
import aws.smithy.kotlin.runtime.retries.StandardRetryStrategy
import aws.smithy.kotlin.runtime.telemetry.TelemetryProvider
import java.io.Closeable
import kotlin.time.Duration

/** Client for the HealthLake service; start it with `HealthLakeClient { region = "us-east-1" }` and close it after use. */
public interface HealthLakeClient : Closeable {
    /**
     * The settings this client was built with; Config exposes only read-only properties, so
     * changing a setting means building a new client.
     */
    public val config: Config

    /**
     * Makes HealthLakeClient { ... } read like a constructor call even though HealthLakeClient is
     * an interface.
     */
    public companion object {
        /**
         * Order matters: the block mutates a new Builder, build() resolves every default at that
         * moment, and only then is the client created. Builder changes made after this call cannot
         * reach the client.
         */
        public operator fun invoke(block: Config.Builder.() -> Unit): HealthLakeClient = DefaultHealthLakeClient(Config.Builder().apply(block).build())
    }

    /** Client settings; unset ones default to AWS_REGION, environment credentials, OkHttp, standard retries, no telemetry. */
    public class Config private constructor(builder: Builder) {
        /**
         * The environment is read once, when the Config is built. If both sources are null, region
         * stays null and EndpointResolverAdapter throws ClientException unless endpointUrl is set.
         */
        public val region: String? = builder.region ?: System.getenv("AWS_REGION")
        /**
         * No default here; a null value sends endpoint resolution to the region.
         */
        public val endpointUrl: String? = builder.endpointUrl
        /**
         * This provider is what HealthLakeIdentityProviderConfigAdapter returns for SigV4.
         */
        public val credentialsProvider: CredentialsProvider = builder.credentialsProvider ?: EnvironmentCredentialsProvider()
        /**
         * A new OkHttpEngine is created for each Config that has no engine of its own.
         */
        public val httpClient: HttpClientEngine = builder.httpClient ?: OkHttpEngine()
        /**
         * Taken as given, with no fallback: an unset value stays an empty list.
         */
        public val authSchemes: List<AuthScheme> = builder.authSchemes
        public val telemetryProvider: TelemetryProvider = builder.telemetryProvider ?: TelemetryProvider.None
        public val applicationId: String? = builder.applicationId
        /**
         * A new StandardRetryStrategy is created per Config, while the policy default below is a
         * shared object.
         */
        public val retryStrategy: RetryStrategy = builder.retryStrategy ?: StandardRetryStrategy()
        public val retryPolicy: RetryPolicy<Any?> = builder.retryPolicy ?: StandardRetryPolicy
        /**
         * toList copies the builder's list, so interceptors added to the builder after build() do
         * not reach this Config.
         */
        public val interceptors: List<HttpInterceptor> = builder.interceptors.toList()
        /**
         * Both timeouts stay null when unset; nothing here supplies a default duration.
         */
        public val attemptTimeout: Duration? = builder.attemptTimeout
        public val callTimeout: Duration? = builder.callTimeout
        public val clientName: String = builder.clientName ?: "HealthLake"
        public val logMode: LogMode = builder.logMode ?: LogMode.Default
        /**
         * A caller-supplied set replaces the default and is not merged with it, so to keep
         * Authorization redacted, include it in your own set.
         */
        public val logRedactedHeaders: Set<String> = builder.logRedactedHeaders ?: setOf("Authorization", "X-Amz-Security-Token")
        /**
         * No default is created; null is passed on as null.
         */
        public val idempotencyTokenProvider: IdempotencyTokenProvider? = builder.idempotencyTokenProvider

        /**
         * Mutable staging area for Config. Every property starts null, or empty for the two lists,
         * so leaving a setting untouched is what selects the Config default.
         */
        public class Builder {
            /**
             * When this is null, Config falls back to the AWS_REGION environment variable.
             */
            public var region: String? = null
            /** Overrides the regional endpoint, e.g. "http://localhost:8080". */
            public var endpointUrl: String? = null
            public var credentialsProvider: CredentialsProvider? = null
            public var httpClient: HttpClientEngine? = null
            public var authSchemes: List<AuthScheme> = emptyList()
            public var telemetryProvider: TelemetryProvider? = null
            public var applicationId: String? = null
            public var retryStrategy: RetryStrategy? = null
            public var retryPolicy: RetryPolicy<Any?>? = null
            /**
             * A mutable list, so code inside the block can add to it in place; Config keeps a
             * copy.
             */
            public var interceptors: MutableList<HttpInterceptor> = mutableListOf()
            public var attemptTimeout: Duration? = null
            public var callTimeout: Duration? = null
            public var clientName: String? = null
            public var logMode: LogMode? = null
            public var logRedactedHeaders: Set<String>? = null
            public var idempotencyTokenProvider: IdempotencyTokenProvider? = null

            /**
             * Config(this) reads the builder's current values, so calling build() twice after a
             * change gives two Configs that differ.
             */
            public fun build(): Config = Config(this)
        }
    }

    /**
     * Each operation is a suspend function, so it must be called from a coroutine; main uses
     * runBlocking.
     */
    public suspend fun createDataTransformationProfile(input: CreateDataTransformationProfileRequest): CreateDataTransformationProfileResponse

    /**
     * The response's datastoreId is the key that the describe and import calls in main take.
     */
    public suspend fun createFhirDatastore(input: CreateFhirDatastoreRequest): CreateFhirDatastoreResponse

    public suspend fun deleteDataTransformationProfile(input: DeleteDataTransformationProfileRequest): DeleteDataTransformationProfileResponse

    public suspend fun deleteFhirDatastore(input: DeleteFhirDatastoreRequest): DeleteFhirDatastoreResponse

    public suspend fun describeDataTransformationJob(input: DescribeDataTransformationJobRequest): DescribeDataTransformationJobResponse

    /**
     * main calls this in a loop until datastoreProperties reports Active.
     */
    public suspend fun describeFhirDatastore(input: DescribeFhirDatastoreRequest): DescribeFhirDatastoreResponse

    public suspend fun describeFhirExportJob(input: DescribeFhirExportJobRequest): DescribeFhirExportJobResponse

    public suspend fun describeFhirImportJob(input: DescribeFhirImportJobRequest): DescribeFhirImportJobResponse

    public suspend fun getDataTransformationProfile(input: GetDataTransformationProfileRequest): GetDataTransformationProfileResponse

    public suspend fun listDataTransformationJobs(input: ListDataTransformationJobsRequest): ListDataTransformationJobsResponse

    public suspend fun listDataTransformationProfileVersions(input: ListDataTransformationProfileVersionsRequest): ListDataTransformationProfileVersionsResponse

    public suspend fun listDataTransformationProfiles(input: ListDataTransformationProfilesRequest): ListDataTransformationProfilesResponse

    public suspend fun listFhirDatastores(input: ListFhirDatastoresRequest): ListFhirDatastoresResponse

    public suspend fun listFhirExportJobs(input: ListFhirExportJobsRequest): ListFhirExportJobsResponse

    public suspend fun listFhirImportJobs(input: ListFhirImportJobsRequest): ListFhirImportJobsResponse

    public suspend fun listTagsForResource(input: ListTagsForResourceRequest): ListTagsForResourceResponse

    public suspend fun publishDataTransformationProfile(input: PublishDataTransformationProfileRequest): PublishDataTransformationProfileResponse

    /**
     * Takes the profileId returned by createDataTransformationProfile.
     */
    public suspend fun startDataTransformationJob(input: StartDataTransformationJobRequest): StartDataTransformationJobResponse

    public suspend fun startFhirExportJob(input: StartFhirExportJobRequest): StartFhirExportJobResponse

    /**
     * The jobId in the response is what describeFhirImportJob needs, together with the
     * datastoreId.
     */
    public suspend fun startFhirImportJob(input: StartFhirImportJobRequest): StartFhirImportJobResponse

    public suspend fun tagResource(input: TagResourceRequest): TagResourceResponse

    public suspend fun untagResource(input: UntagResourceRequest): UntagResourceResponse

    public suspend fun updateDataTransformationProfile(input: UpdateDataTransformationProfileRequest): UpdateDataTransformationProfileResponse

    public suspend fun updateFhirDatastore(input: UpdateFhirDatastoreRequest): UpdateFhirDatastoreResponse

    public suspend fun updateProfileWithAgent(input: UpdateProfileWithAgentRequest): UpdateProfileWithAgentResponse
}
