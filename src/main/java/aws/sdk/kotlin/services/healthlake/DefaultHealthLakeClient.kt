/*
 * Implements the HealthLake client interface by turning every service call into one HTTP operation
 * that is built, configured and sent on demand. Construction prepares the shared pieces once: the
 * wrapped HTTP client, the auth scheme map with a SigV4 default, the identity and auth-scheme
 * adapters, the telemetry metrics and the user-agent metadata. Each call then builds a fresh
 * operation with its own serializer and deserializer and fills unset context values from the
 * config through mergeServiceDefaults. It then installs the AWS JSON 1.0 protocol plus retry,
 * user-agent and recursion middleware, appends the configured interceptors last and performs a
 * single round trip. close releases the resources registered during construction.
 */
package aws.sdk.kotlin.services.healthlake

import aws.sdk.kotlin.runtime.config.AwsSdkClientOption
import aws.sdk.kotlin.runtime.http.ApiMetadata
import aws.sdk.kotlin.runtime.http.AwsUserAgentMetadata
import aws.sdk.kotlin.runtime.http.interceptors.AwsSpanInterceptor
import aws.sdk.kotlin.runtime.http.interceptors.businessmetrics.BusinessMetricsInterceptor
import aws.sdk.kotlin.runtime.http.middleware.AwsRetryHeaderMiddleware
import aws.sdk.kotlin.runtime.http.middleware.RecursionDetection
import aws.sdk.kotlin.runtime.http.middleware.UserAgent
import aws.sdk.kotlin.services.healthlake.auth.HealthLakeAuthSchemeProviderAdapter
import aws.sdk.kotlin.services.healthlake.auth.HealthLakeIdentityProviderConfigAdapter
import aws.sdk.kotlin.services.healthlake.endpoints.internal.EndpointResolverAdapter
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
import aws.sdk.kotlin.services.healthlake.serde.CreateDataTransformationProfileOperationDeserializer
import aws.sdk.kotlin.services.healthlake.serde.CreateDataTransformationProfileOperationSerializer
import aws.sdk.kotlin.services.healthlake.serde.CreateFHIRDatastoreOperationDeserializer
import aws.sdk.kotlin.services.healthlake.serde.CreateFHIRDatastoreOperationSerializer
import aws.sdk.kotlin.services.healthlake.serde.DeleteDataTransformationProfileOperationDeserializer
import aws.sdk.kotlin.services.healthlake.serde.DeleteDataTransformationProfileOperationSerializer
import aws.sdk.kotlin.services.healthlake.serde.DeleteFHIRDatastoreOperationDeserializer
import aws.sdk.kotlin.services.healthlake.serde.DeleteFHIRDatastoreOperationSerializer
import aws.sdk.kotlin.services.healthlake.serde.DescribeDataTransformationJobOperationDeserializer
import aws.sdk.kotlin.services.healthlake.serde.DescribeDataTransformationJobOperationSerializer
import aws.sdk.kotlin.services.healthlake.serde.DescribeFHIRDatastoreOperationDeserializer
import aws.sdk.kotlin.services.healthlake.serde.DescribeFHIRDatastoreOperationSerializer
import aws.sdk.kotlin.services.healthlake.serde.DescribeFHIRExportJobOperationDeserializer
import aws.sdk.kotlin.services.healthlake.serde.DescribeFHIRExportJobOperationSerializer
import aws.sdk.kotlin.services.healthlake.serde.DescribeFHIRImportJobOperationDeserializer
import aws.sdk.kotlin.services.healthlake.serde.DescribeFHIRImportJobOperationSerializer
import aws.sdk.kotlin.services.healthlake.serde.GetDataTransformationProfileOperationDeserializer
import aws.sdk.kotlin.services.healthlake.serde.GetDataTransformationProfileOperationSerializer
import aws.sdk.kotlin.services.healthlake.serde.ListDataTransformationJobsOperationDeserializer
import aws.sdk.kotlin.services.healthlake.serde.ListDataTransformationJobsOperationSerializer
import aws.sdk.kotlin.services.healthlake.serde.ListDataTransformationProfileVersionsOperationDeserializer
import aws.sdk.kotlin.services.healthlake.serde.ListDataTransformationProfileVersionsOperationSerializer
import aws.sdk.kotlin.services.healthlake.serde.ListDataTransformationProfilesOperationDeserializer
import aws.sdk.kotlin.services.healthlake.serde.ListDataTransformationProfilesOperationSerializer
import aws.sdk.kotlin.services.healthlake.serde.ListFHIRDatastoresOperationDeserializer
import aws.sdk.kotlin.services.healthlake.serde.ListFHIRDatastoresOperationSerializer
import aws.sdk.kotlin.services.healthlake.serde.ListFHIRExportJobsOperationDeserializer
import aws.sdk.kotlin.services.healthlake.serde.ListFHIRExportJobsOperationSerializer
import aws.sdk.kotlin.services.healthlake.serde.ListFHIRImportJobsOperationDeserializer
import aws.sdk.kotlin.services.healthlake.serde.ListFHIRImportJobsOperationSerializer
import aws.sdk.kotlin.services.healthlake.serde.ListTagsForResourceOperationDeserializer
import aws.sdk.kotlin.services.healthlake.serde.ListTagsForResourceOperationSerializer
import aws.sdk.kotlin.services.healthlake.serde.PublishDataTransformationProfileOperationDeserializer
import aws.sdk.kotlin.services.healthlake.serde.PublishDataTransformationProfileOperationSerializer
import aws.sdk.kotlin.services.healthlake.serde.StartDataTransformationJobOperationDeserializer
import aws.sdk.kotlin.services.healthlake.serde.StartDataTransformationJobOperationSerializer
import aws.sdk.kotlin.services.healthlake.serde.StartFHIRExportJobOperationDeserializer
import aws.sdk.kotlin.services.healthlake.serde.StartFHIRExportJobOperationSerializer
import aws.sdk.kotlin.services.healthlake.serde.StartFHIRImportJobOperationDeserializer
import aws.sdk.kotlin.services.healthlake.serde.StartFHIRImportJobOperationSerializer
import aws.sdk.kotlin.services.healthlake.serde.TagResourceOperationDeserializer
import aws.sdk.kotlin.services.healthlake.serde.TagResourceOperationSerializer
import aws.sdk.kotlin.services.healthlake.serde.UntagResourceOperationDeserializer
import aws.sdk.kotlin.services.healthlake.serde.UntagResourceOperationSerializer
import aws.sdk.kotlin.services.healthlake.serde.UpdateDataTransformationProfileOperationDeserializer
import aws.sdk.kotlin.services.healthlake.serde.UpdateDataTransformationProfileOperationSerializer
import aws.sdk.kotlin.services.healthlake.serde.UpdateFHIRDatastoreOperationDeserializer
import aws.sdk.kotlin.services.healthlake.serde.UpdateFHIRDatastoreOperationSerializer
import aws.sdk.kotlin.services.healthlake.serde.UpdateProfileWithAgentOperationDeserializer
import aws.sdk.kotlin.services.healthlake.serde.UpdateProfileWithAgentOperationSerializer
import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.auth.awssigning.AwsSigningAttributes
import aws.smithy.kotlin.runtime.auth.awssigning.DefaultAwsSigner
import aws.smithy.kotlin.runtime.awsprotocol.AwsAttributes
import aws.smithy.kotlin.runtime.awsprotocol.json.AwsJsonProtocol
import aws.smithy.kotlin.runtime.businessmetrics.emitBusinessMetric
import aws.smithy.kotlin.runtime.client.SdkClientOption
import aws.smithy.kotlin.runtime.collections.attributesOf
import aws.smithy.kotlin.runtime.collections.putIfAbsent
import aws.smithy.kotlin.runtime.collections.putIfAbsentNotNull
import aws.smithy.kotlin.runtime.http.SdkHttpClient
import aws.smithy.kotlin.runtime.http.auth.AuthScheme
import aws.smithy.kotlin.runtime.http.auth.SigV4AuthScheme
import aws.smithy.kotlin.runtime.http.operation.HttpOperationContext
import aws.smithy.kotlin.runtime.http.operation.OperationAuthConfig
import aws.smithy.kotlin.runtime.http.operation.OperationMetrics
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip
import aws.smithy.kotlin.runtime.io.SdkManagedGroup
import aws.smithy.kotlin.runtime.io.addIfManaged
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Keeps no per-call state. Every field is a val set once at construction and read by all operation
 * methods. Concurrent calls therefore share the same HTTP client wrapper, auth scheme map,
 * adapters and metrics, while each call builds its own operation object and execution context.
 */
internal class DefaultHealthLakeClient(override val config: HealthLakeClient.Config) : HealthLakeClient {
    /**
     * Groups the config's HTTP client and credentials provider, which init adds only when they
     * qualify as managed resources. close can then release this client's share of them in one
     * step.
     */
    private val managedResources = SdkManagedGroup()
    /**
     * Wraps the configured HTTP engine once. Every operation's roundTrip goes through this same
     * wrapper, so the engine is shared across all calls and not opened per request.
     */
    private val client = SdkHttpClient(config.httpClient)
    /**
     * Adapts the config into the identity-provider lookup that OperationAuthConfig uses. It is
     * built once and passed to every operation together with authSchemeAdapter and
     * configuredAuthSchemes.
     */
    private val identityProviderConfig = HealthLakeIdentityProviderConfigAdapter(config)
    /**
     * Maps each scheme id to its scheme, taken from config.authSchemes. associateBy keeps the last
     * entry for a repeated id, so with two configured schemes sharing id x only the second
     * survives. The mutable copy exists only so the default can be inserted, and toMap then
     * exposes a read-only map. Example: a config that lists one non-SigV4 scheme yields two
     * entries, that scheme and a SigV4 scheme for service "healthlake". A config that already
     * holds an AwsSigV4 entry keeps it, and the getOrPut lambda never runs.
     */
    private val configuredAuthSchemes: Map<AuthSchemeId, AuthScheme> = config
        .authSchemes
        .associateBy { it.schemeId }
        .toMutableMap()
        .apply {
            // SigV4 is only added when no scheme with that id was configured
            getOrPut(AuthSchemeId.AwsSigV4) { SigV4AuthScheme(DefaultAwsSigner, "healthlake") }
        }
        .toMap()

    /**
     * Built from config once and handed to each operation's OperationAuthConfig, alongside the
     * scheme map and the identity adapter above.
     */
    private val authSchemeAdapter = HealthLakeAuthSchemeProviderAdapter(config)

    /**
     * This same string goes into OperationMetrics below and into every operation's telemetry
     * block. Spans and metrics from all operations of this client are therefore grouped under one
     * scope, and changing it in only one of those places would split them.
     */
    private val telemetryScope = "aws.sdk.kotlin.services.healthlake"
    /**
     * Created once from the config's telemetry provider. Every call passes this same object as its
     * metrics, so all operations record through one instance.
     */
    private val opMetrics = OperationMetrics(telemetryScope, config.telemetryProvider)

    /**
     * Runs after the fields above it and before awsUserAgentMetadata, because Kotlin initializes
     * properties and init blocks in declaration order. Registering the config's HTTP client and
     * credentials provider here is what ties them to close.
     */
    init {
        managedResources.addIfManaged(config.httpClient)
        managedResources.addIfManaged(config.credentialsProvider)
    }

    /**
     * Computed once per client from the environment, the API metadata and config.applicationId,
     * then shared by the UserAgent middleware of every call. Environment changes made after
     * construction are not reflected in later requests.
     */
    private val awsUserAgentMetadata = AwsUserAgentMetadata.fromEnvironment(
        ApiMetadata(
            "HealthLake",
            "1.8.15",
        ),
        config.applicationId,
    )

    /**
     * Sends one CreateDataTransformationProfile request and returns the parsed response. Every
     * operation below follows the same recipe: build, merge defaults, install middleware and
     * interceptors in a fixed order, then roundTrip. The return type is non-null, so any failure
     * in serialization, transport or the service reply reaches the caller as an exception.
     */
    override suspend fun createDataTransformationProfile(input: CreateDataTransformationProfileRequest): CreateDataTransformationProfileResponse {
        // A new operation object is built on every call. Its execution context and installed
        // middleware therefore belong to this request alone and do not carry over to the next one.
        val op = SdkHttpOperation.build<CreateDataTransformationProfileRequest, CreateDataTransformationProfileResponse> {
            // The serializer writes the request into HTTP form and the deserializer reads the
            // reply back into the response type. Both are fresh instances per call and must belong
            // to the same operation as operationName.
            serializeWith = CreateDataTransformationProfileOperationSerializer()
            deserializeWith = CreateDataTransformationProfileOperationDeserializer()

            // Used by telemetry and by the JSON protocol, which sends it with the service name in
            // the X-Amz-Target header, for example HealthLake.CreateDataTransformationProfile. The
            // string must match the service's operation name exactly, independent of the Kotlin
            // method name.
            operationName = "CreateDataTransformationProfile"
            serviceName = "HealthLake"
            // Prepended to the resolved endpoint host for this operation, so an endpoint host of
            // example.com becomes datatransformation.example.com. The trailing dot is what
            // separates the prefix from the host. The data-transformation operations and
            // updateProfileWithAgent set it; the datastore, FHIR job and tagging operations use
            // the resolved host unchanged.
            hostPrefix = "datatransformation."
            // Tags this call's span and metrics with the client's shared scope and metrics object.
            // The rpc.system attribute marks the call as an AWS API call and is the same for every
            // operation.
            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }
            // Combines the scheme chooser, the scheme map built at construction and the identity
            // adapter. All three are shared fields, so every operation resolves auth through the
            // same objects.
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            // A new resolver adapter is created from config on each call. It supplies the endpoint
            // that the host prefix above is applied to.
            execution.endpointResolver = EndpointResolverAdapter(config)
            // Retry strategy and policy come straight from config, with no per-operation override.
            // Writes such as this create call are therefore retried under the same rules as reads.
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        // Must run after build, because it fills the context of the operation just created.
        // Because it uses putIfAbsent, anything build already placed in that context is kept.
        mergeServiceDefaults(op.context)
        // Adds the retry-tracking request headers to each attempt the configured retry strategy
        // makes.
        op.install(AwsRetryHeaderMiddleware())
        // The span interceptor and the business-metrics interceptor are added before the user
        // interceptors appended at the end. Configured interceptors therefore always sit after
        // these two in the list.
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        // Checked on every call against the runtime type of the configured provider. Only a
        // StaticCredentialsProvider, or a subclass of it, records the credentials business metric
        // on this operation's context; any other provider, including one that merely wraps static
        // keys, records nothing.
        if (config.credentialsProvider is aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider) {
            op.context.emitBusinessMetric(aws.sdk.kotlin.runtime.http.interceptors.businessmetrics.AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        // Selects AWS JSON 1.0 with HealthLake as the service name. Requests are sent as JSON with
        // the matching content type and an X-Amz-Target header built from this name and
        // operationName.
        op.install(AwsJsonProtocol("HealthLake", "1.0"))

        // Attaches the user-agent metadata computed once at construction, so every call reports
        // the same values.
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        // config.interceptors are appended last, in their configured order, after the built-in
        // interceptors added above.
        op.interceptors.addAll(config.interceptors)

        // Sends the request through the shared HTTP client, with retries as the execution settings
        // direct. Returns the deserialized response or throws.
        return op.roundTrip(client, input)
    }

    /**
     * Creates a FHIR datastore through the same pipeline as createDataTransformationProfile, but
     * with no host prefix, so the request goes to the resolved endpoint host as is.
     */
    override suspend fun createFhirDatastore(input: CreateFhirDatastoreRequest): CreateFhirDatastoreResponse {
        val op = SdkHttpOperation.build<CreateFhirDatastoreRequest, CreateFhirDatastoreResponse> {
            // The serializer and deserializer classes use the FHIR spelling of the wire operation,
            // while the Kotlin method uses Fhir. Both must be this operation's pair.
            serializeWith = CreateFHIRDatastoreOperationSerializer()
            deserializeWith = CreateFHIRDatastoreOperationDeserializer()

            // All-caps FHIR here is what goes into X-Amz-Target, for example
            // HealthLake.CreateFHIRDatastore. Writing Fhir to match the method name would name a
            // different operation.
            operationName = "CreateFHIRDatastore"
            serviceName = "HealthLake"
            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        // Defaults are merged before any middleware is installed. Region, signing service and
        // timeouts are therefore already in the context when roundTrip signs and sends the
        // request.
        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider) {
            op.context.emitBusinessMetric(aws.sdk.kotlin.runtime.http.interceptors.businessmetrics.AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("HealthLake", "1.0"))

        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)

        // One round trip per call; the datastore-creation result comes back only as the
        // deserialized response.
        return op.roundTrip(client, input)
    }

    /**
     * Deletes a data-transformation profile. Like the create call, it carries the
     * datatransformation. host prefix; the rest of its configuration is identical.
     */
    override suspend fun deleteDataTransformationProfile(input: DeleteDataTransformationProfileRequest): DeleteDataTransformationProfileResponse {
        val op = SdkHttpOperation.build<DeleteDataTransformationProfileRequest, DeleteDataTransformationProfileResponse> {
            serializeWith = DeleteDataTransformationProfileOperationSerializer()
            deserializeWith = DeleteDataTransformationProfileOperationDeserializer()

            operationName = "DeleteDataTransformationProfile"
            serviceName = "HealthLake"
            // Without this line the request would go to the bare endpoint host instead of the
            // prefixed one used by the other profile operations.
            hostPrefix = "datatransformation."
            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider) {
            op.context.emitBusinessMetric(aws.sdk.kotlin.runtime.http.interceptors.businessmetrics.AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        // The protocol is installed after the credentials metric check, which only touches the
        // context. The install order of the middleware calls is the same in every operation of
        // this client.
        op.install(AwsJsonProtocol("HealthLake", "1.0"))

        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)

        // Returns the service's delete result or throws; nothing is cached on the client
        // afterwards.
        return op.roundTrip(client, input)
    }

    /**
     * Deletes a FHIR datastore. It has no host prefix and otherwise follows the shared recipe.
     */
    override suspend fun deleteFhirDatastore(input: DeleteFhirDatastoreRequest): DeleteFhirDatastoreResponse {
        val op = SdkHttpOperation.build<DeleteFhirDatastoreRequest, DeleteFhirDatastoreResponse> {
            serializeWith = DeleteFHIRDatastoreOperationSerializer()
            deserializeWith = DeleteFHIRDatastoreOperationDeserializer()

            // Wire name with the FHIR spelling; the telemetry for this call is reported under this
            // name as well.
            operationName = "DeleteFHIRDatastore"
            serviceName = "HealthLake"
            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }
            // Uses the same shared auth objects as every other call, so whether this delete is
            // signed with SigV4 depends only on the scheme map and adapters built at construction.
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider) {
            op.context.emitBusinessMetric(aws.sdk.kotlin.runtime.http.interceptors.businessmetrics.AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("HealthLake", "1.0"))

        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)

        // A failed delete surfaces as an exception from this call; no local state needs rolling
        // back.
        return op.roundTrip(client, input)
    }

    /**
     * Looks up one data-transformation job. It is a read, but it uses the same host prefix, retry
     * settings and middleware as the writes.
     */
    override suspend fun describeDataTransformationJob(input: DescribeDataTransformationJobRequest): DescribeDataTransformationJobResponse {
        val op = SdkHttpOperation.build<DescribeDataTransformationJobRequest, DescribeDataTransformationJobResponse> {
            serializeWith = DescribeDataTransformationJobOperationSerializer()
            deserializeWith = DescribeDataTransformationJobOperationDeserializer()

            operationName = "DescribeDataTransformationJob"
            serviceName = "HealthLake"
            // The job operations share the datatransformation. prefix with the profile operations.
            hostPrefix = "datatransformation."
            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            // A fresh resolver per call means the endpoint is worked out again on each lookup,
            // from whatever the config holds.
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider) {
            op.context.emitBusinessMetric(aws.sdk.kotlin.runtime.http.interceptors.businessmetrics.AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("HealthLake", "1.0"))

        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)

        // Returns the job description parsed by
        // DescribeDataTransformationJobOperationDeserializer.
        return op.roundTrip(client, input)
    }

    /**
     * Describes one FHIR datastore. It has no host prefix, and its request and response types are
     * paired with the FHIR-spelled serde classes.
     */
    override suspend fun describeFhirDatastore(input: DescribeFhirDatastoreRequest): DescribeFhirDatastoreResponse {
        val op = SdkHttpOperation.build<DescribeFhirDatastoreRequest, DescribeFhirDatastoreResponse> {
            serializeWith = DescribeFHIRDatastoreOperationSerializer()
            deserializeWith = DescribeFHIRDatastoreOperationDeserializer()

            // Must stay in step with the serializer above; both refer to the DescribeFHIRDatastore
            // wire operation.
            operationName = "DescribeFHIRDatastore"
            serviceName = "HealthLake"
            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        // Because values are only added when absent, a timeout already present in this operation's
        // context is not replaced by the config's.
        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider) {
            op.context.emitBusinessMetric(aws.sdk.kotlin.runtime.http.interceptors.businessmetrics.AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("HealthLake", "1.0"))

        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)

        // Single round trip; the datastore details come back in the response.
        return op.roundTrip(client, input)
    }

    /**
     * Describes one FHIR export job, with no host prefix and the shared middleware order.
     */
    override suspend fun describeFhirExportJob(input: DescribeFhirExportJobRequest): DescribeFhirExportJobResponse {
        val op = SdkHttpOperation.build<DescribeFhirExportJobRequest, DescribeFhirExportJobResponse> {
            serializeWith = DescribeFHIRExportJobOperationSerializer()
            deserializeWith = DescribeFHIRExportJobOperationDeserializer()

            // The export and import job operations each have their own wire name; mixing them up
            // here would query the other job type.
            operationName = "DescribeFHIRExportJob"
            serviceName = "HealthLake"
            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        // Must precede roundTrip, like the rest of the setup; all installs below change this
        // operation only.
        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider) {
            op.context.emitBusinessMetric(aws.sdk.kotlin.runtime.http.interceptors.businessmetrics.AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("HealthLake", "1.0"))

        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)

        // Returns the export job description or throws.
        return op.roundTrip(client, input)
    }

    /**
     * Describes one FHIR import job. It is built exactly like describeFhirExportJob, apart from
     * the operation name and serde classes.
     */
    override suspend fun describeFhirImportJob(input: DescribeFhirImportJobRequest): DescribeFhirImportJobResponse {
        val op = SdkHttpOperation.build<DescribeFhirImportJobRequest, DescribeFhirImportJobResponse> {
            serializeWith = DescribeFHIRImportJobOperationSerializer()
            deserializeWith = DescribeFHIRImportJobOperationDeserializer()

            // Import counterpart of DescribeFHIRExportJob; the wire name again uses the FHIR
            // spelling.
            operationName = "DescribeFHIRImportJob"
            serviceName = "HealthLake"
            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        // Fills the signing region from config.region when the context lacks one, so a null region
        // leaves both region keys unset.
        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider) {
            op.context.emitBusinessMetric(aws.sdk.kotlin.runtime.http.interceptors.businessmetrics.AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("HealthLake", "1.0"))

        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)

        // Returns the import job description parsed by its own deserializer.
        return op.roundTrip(client, input)
    }

    /**
     * Fetches one data-transformation profile. It uses the prefixed host like the other profile
     * operations.
     */
    override suspend fun getDataTransformationProfile(input: GetDataTransformationProfileRequest): GetDataTransformationProfileResponse {
        val op = SdkHttpOperation.build<GetDataTransformationProfileRequest, GetDataTransformationProfileResponse> {
            serializeWith = GetDataTransformationProfileOperationSerializer()
            deserializeWith = GetDataTransformationProfileOperationDeserializer()

            operationName = "GetDataTransformationProfile"
            serviceName = "HealthLake"
            // Dropping or misspelling this prefix would send the request to a different host than
            // the rest of the profile operations.
            hostPrefix = "datatransformation."
            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        // Same default merge as every call; the signing service name it stores matches the service
        // name used by the default SigV4 scheme.
        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider) {
            op.context.emitBusinessMetric(aws.sdk.kotlin.runtime.http.interceptors.businessmetrics.AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("HealthLake", "1.0"))

        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)

        // Returns the profile as parsed by GetDataTransformationProfileOperationDeserializer.
        return op.roundTrip(client, input)
    }

    /**
     * Lists data-transformation jobs with a single round trip. This method runs no paging loop of
     * its own, so further pages need further calls with new request objects.
     */
    override suspend fun listDataTransformationJobs(input: ListDataTransformationJobsRequest): ListDataTransformationJobsResponse {
        val op = SdkHttpOperation.build<ListDataTransformationJobsRequest, ListDataTransformationJobsResponse> {
            serializeWith = ListDataTransformationJobsOperationSerializer()
            deserializeWith = ListDataTransformationJobsOperationDeserializer()

            operationName = "ListDataTransformationJobs"
            serviceName = "HealthLake"
            // List calls for jobs go to the same prefixed host as the other data-transformation
            // operations.
            hostPrefix = "datatransformation."
            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        // The context was created by build a few lines above, so before this merge it holds only
        // what build put there.
        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider) {
            op.context.emitBusinessMetric(aws.sdk.kotlin.runtime.http.interceptors.businessmetrics.AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("HealthLake", "1.0"))

        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)

        // Returns one page of results as the deserializer produced it.
        return op.roundTrip(client, input)
    }

    /**
     * Lists the versions of a data-transformation profile, one request per call, on the prefixed
     * host.
     */
    override suspend fun listDataTransformationProfileVersions(input: ListDataTransformationProfileVersionsRequest): ListDataTransformationProfileVersionsResponse {
        val op = SdkHttpOperation.build<ListDataTransformationProfileVersionsRequest, ListDataTransformationProfileVersionsResponse> {
            serializeWith = ListDataTransformationProfileVersionsOperationSerializer()
            deserializeWith = ListDataTransformationProfileVersionsOperationDeserializer()

            // Distinct from ListDataTransformationProfiles below. The two names differ only by the
            // Versions part, which selects versions of one profile.
            operationName = "ListDataTransformationProfileVersions"
            serviceName = "HealthLake"
            hostPrefix = "datatransformation."
            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        // Runs before the business-metrics interceptor is added, but both write to the same
        // context.
        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider) {
            op.context.emitBusinessMetric(aws.sdk.kotlin.runtime.http.interceptors.businessmetrics.AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("HealthLake", "1.0"))

        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)

        // Returns the version listing or throws; callers page by issuing further calls.
        return op.roundTrip(client, input)
    }

    /**
     * Lists data-transformation profiles on the prefixed host, through the same fixed pipeline.
     */
    override suspend fun listDataTransformationProfiles(input: ListDataTransformationProfilesRequest): ListDataTransformationProfilesResponse {
        val op = SdkHttpOperation.build<ListDataTransformationProfilesRequest, ListDataTransformationProfilesResponse> {
            serializeWith = ListDataTransformationProfilesOperationSerializer()
            deserializeWith = ListDataTransformationProfilesOperationDeserializer()

            operationName = "ListDataTransformationProfiles"
            serviceName = "HealthLake"
            // Same prefix as the version listing above, so both list operations reach the same
            // host.
            hostPrefix = "datatransformation."
            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        // Merges config values into this operation's own context, leaving the shared config
        // untouched.
        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider) {
            op.context.emitBusinessMetric(aws.sdk.kotlin.runtime.http.interceptors.businessmetrics.AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("HealthLake", "1.0"))

        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)

        // Returns a single listing response.
        return op.roundTrip(client, input)
    }

    /**
     * Lists FHIR datastores. There is no host prefix, so it uses the same host as the other
     * datastore operations.
     */
    override suspend fun listFhirDatastores(input: ListFhirDatastoresRequest): ListFhirDatastoresResponse {
        val op = SdkHttpOperation.build<ListFhirDatastoresRequest, ListFhirDatastoresResponse> {
            serializeWith = ListFHIRDatastoresOperationSerializer()
            deserializeWith = ListFHIRDatastoresOperationDeserializer()

            // Plural wire name with the FHIR spelling, distinct from DescribeFHIRDatastore.
            operationName = "ListFHIRDatastores"
            serviceName = "HealthLake"
            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        // The merge and install sequence below is identical to the prefixed operations; only the
        // build block differs.
        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider) {
            op.context.emitBusinessMetric(aws.sdk.kotlin.runtime.http.interceptors.businessmetrics.AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("HealthLake", "1.0"))

        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)

        // Returns one page of datastores, as the deserializer produced it.
        return op.roundTrip(client, input)
    }

    /**
     * Lists FHIR export jobs on the unprefixed host with the standard middleware order.
     */
    override suspend fun listFhirExportJobs(input: ListFhirExportJobsRequest): ListFhirExportJobsResponse {
        val op = SdkHttpOperation.build<ListFhirExportJobsRequest, ListFhirExportJobsResponse> {
            serializeWith = ListFHIRExportJobsOperationSerializer()
            deserializeWith = ListFHIRExportJobsOperationDeserializer()

            // Pairs with ListFHIRExportJobsOperationSerializer above; the name and the serde
            // classes must describe the same operation.
            operationName = "ListFHIRExportJobs"
            serviceName = "HealthLake"
            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        // The idempotency token provider from config is stored in the context here when it is not
        // null. Operations without a token simply do not read it.
        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider) {
            op.context.emitBusinessMetric(aws.sdk.kotlin.runtime.http.interceptors.businessmetrics.AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("HealthLake", "1.0"))

        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)

        // Returns the export job listing or throws.
        return op.roundTrip(client, input)
    }

    /**
     * Lists FHIR import jobs. It mirrors listFhirExportJobs apart from the name and serde classes.
     */
    override suspend fun listFhirImportJobs(input: ListFhirImportJobsRequest): ListFhirImportJobsResponse {
        val op = SdkHttpOperation.build<ListFhirImportJobsRequest, ListFhirImportJobsResponse> {
            serializeWith = ListFHIRImportJobsOperationSerializer()
            deserializeWith = ListFHIRImportJobsOperationDeserializer()

            // Import counterpart of ListFHIRExportJobs.
            operationName = "ListFHIRImportJobs"
            serviceName = "HealthLake"
            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        // Stores the log mode and redacted-header settings from config, so this call logs like
        // every other call of the client.
        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider) {
            op.context.emitBusinessMetric(aws.sdk.kotlin.runtime.http.interceptors.businessmetrics.AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("HealthLake", "1.0"))

        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)

        // Returns one page of import jobs.
        return op.roundTrip(client, input)
    }

    /**
     * Reads the tags of a resource. The tagging operations have no host prefix and use the
     * resolved endpoint host.
     */
    override suspend fun listTagsForResource(input: ListTagsForResourceRequest): ListTagsForResourceResponse {
        val op = SdkHttpOperation.build<ListTagsForResourceRequest, ListTagsForResourceResponse> {
            serializeWith = ListTagsForResourceOperationSerializer()
            deserializeWith = ListTagsForResourceOperationDeserializer()

            // Wire name without a FHIR part; the tagging operations carry no service-specific
            // spelling.
            operationName = "ListTagsForResource"
            serviceName = "HealthLake"
            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        // Region and signing values added here are used when the request is signed during
        // roundTrip.
        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider) {
            op.context.emitBusinessMetric(aws.sdk.kotlin.runtime.http.interceptors.businessmetrics.AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("HealthLake", "1.0"))

        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)

        // Returns the tag listing parsed by ListTagsForResourceOperationDeserializer.
        return op.roundTrip(client, input)
    }

    /**
     * Publishes a data-transformation profile on the prefixed host, through the same fixed
     * pipeline.
     */
    override suspend fun publishDataTransformationProfile(input: PublishDataTransformationProfileRequest): PublishDataTransformationProfileResponse {
        val op = SdkHttpOperation.build<PublishDataTransformationProfileRequest, PublishDataTransformationProfileResponse> {
            serializeWith = PublishDataTransformationProfileOperationSerializer()
            deserializeWith = PublishDataTransformationProfileOperationDeserializer()

            operationName = "PublishDataTransformationProfile"
            serviceName = "HealthLake"
            // Same prefix as the other profile calls; the publish request goes to that host.
            hostPrefix = "datatransformation."
            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        // Defaults are merged before middleware installation here too, matching the order in the
        // other methods.
        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider) {
            op.context.emitBusinessMetric(aws.sdk.kotlin.runtime.http.interceptors.businessmetrics.AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("HealthLake", "1.0"))

        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)

        // Returns the publish result or throws; the client keeps nothing from it.
        return op.roundTrip(client, input)
    }

    /**
     * Starts a data-transformation job. Each invocation sends one start request, and any resend
     * comes only from the configured retry strategy inside roundTrip.
     */
    override suspend fun startDataTransformationJob(input: StartDataTransformationJobRequest): StartDataTransformationJobResponse {
        val op = SdkHttpOperation.build<StartDataTransformationJobRequest, StartDataTransformationJobResponse> {
            serializeWith = StartDataTransformationJobOperationSerializer()
            deserializeWith = StartDataTransformationJobOperationDeserializer()

            operationName = "StartDataTransformationJob"
            serviceName = "HealthLake"
            // Job starts use the datatransformation. host prefix like the job lookups and
            // listings.
            hostPrefix = "datatransformation."
            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        // When config.idempotencyTokenProvider is set, it is placed in this context for
        // serializers that read it.
        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider) {
            op.context.emitBusinessMetric(aws.sdk.kotlin.runtime.http.interceptors.businessmetrics.AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("HealthLake", "1.0"))

        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)

        // Returns the start response produced by StartDataTransformationJobOperationDeserializer.
        return op.roundTrip(client, input)
    }

    /**
     * Starts a FHIR export job on the unprefixed endpoint host.
     */
    override suspend fun startFhirExportJob(input: StartFhirExportJobRequest): StartFhirExportJobResponse {
        val op = SdkHttpOperation.build<StartFhirExportJobRequest, StartFhirExportJobResponse> {
            serializeWith = StartFHIRExportJobOperationSerializer()
            deserializeWith = StartFHIRExportJobOperationDeserializer()

            // The FHIR spelling must match the serde classes above.
            operationName = "StartFHIRExportJob"
            serviceName = "HealthLake"
            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        // The call timeout and attempt timeout from config are added here only when they are not
        // null; a null config value leaves the key unset.
        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider) {
            op.context.emitBusinessMetric(aws.sdk.kotlin.runtime.http.interceptors.businessmetrics.AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("HealthLake", "1.0"))

        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)

        // Returns the export start result or throws.
        return op.roundTrip(client, input)
    }

    /**
     * Starts a FHIR import job, the import counterpart of startFhirExportJob, with no host prefix.
     */
    override suspend fun startFhirImportJob(input: StartFhirImportJobRequest): StartFhirImportJobResponse {
        val op = SdkHttpOperation.build<StartFhirImportJobRequest, StartFhirImportJobResponse> {
            serializeWith = StartFHIRImportJobOperationSerializer()
            deserializeWith = StartFHIRImportJobOperationDeserializer()

            // Wire name for the import start; swapping it with StartFHIRExportJob would start the
            // other job type.
            operationName = "StartFHIRImportJob"
            serviceName = "HealthLake"
            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        // The client name from config is always written when absent, even if it is null, because
        // this key uses putIfAbsent rather than the NotNull form.
        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider) {
            op.context.emitBusinessMetric(aws.sdk.kotlin.runtime.http.interceptors.businessmetrics.AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("HealthLake", "1.0"))

        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)

        // Returns the import start result.
        return op.roundTrip(client, input)
    }

    /**
     * Adds tags to a resource, on the unprefixed host, through the shared auth, retry and
     * middleware setup.
     */
    override suspend fun tagResource(input: TagResourceRequest): TagResourceResponse {
        val op = SdkHttpOperation.build<TagResourceRequest, TagResourceResponse> {
            serializeWith = TagResourceOperationSerializer()
            deserializeWith = TagResourceOperationDeserializer()

            // Shares no prefix with the profile operations, even though those sit on a different
            // host.
            operationName = "TagResource"
            serviceName = "HealthLake"
            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        // Same merge step as every call; tag requests are signed for the healthlake service name
        // written into the context here.
        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider) {
            op.context.emitBusinessMetric(aws.sdk.kotlin.runtime.http.interceptors.businessmetrics.AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("HealthLake", "1.0"))

        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)

        // Returns the tagging result or throws.
        return op.roundTrip(client, input)
    }

    /**
     * Removes tags from a resource. It is built exactly like tagResource apart from the name and
     * serde classes.
     */
    override suspend fun untagResource(input: UntagResourceRequest): UntagResourceResponse {
        val op = SdkHttpOperation.build<UntagResourceRequest, UntagResourceResponse> {
            serializeWith = UntagResourceOperationSerializer()
            deserializeWith = UntagResourceOperationDeserializer()

            // Wire name for tag removal; it pairs with the UntagResource serializer and
            // deserializer.
            operationName = "UntagResource"
            serviceName = "HealthLake"
            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        // The merge happens here, after build and before the first install, as in every other
        // method.
        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider) {
            op.context.emitBusinessMetric(aws.sdk.kotlin.runtime.http.interceptors.businessmetrics.AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("HealthLake", "1.0"))

        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)

        // Returns the untag result or throws.
        return op.roundTrip(client, input)
    }

    /**
     * Updates a data-transformation profile on the prefixed host, with the same pipeline as create
     * and delete.
     */
    override suspend fun updateDataTransformationProfile(input: UpdateDataTransformationProfileRequest): UpdateDataTransformationProfileResponse {
        val op = SdkHttpOperation.build<UpdateDataTransformationProfileRequest, UpdateDataTransformationProfileResponse> {
            serializeWith = UpdateDataTransformationProfileOperationSerializer()
            deserializeWith = UpdateDataTransformationProfileOperationDeserializer()

            operationName = "UpdateDataTransformationProfile"
            serviceName = "HealthLake"
            // The update goes to the same prefixed host as the create, get and delete profile
            // calls.
            hostPrefix = "datatransformation."
            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        // The application id from config is stored only when it is non-null; the same value also
        // feeds the user-agent metadata built at construction.
        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider) {
            op.context.emitBusinessMetric(aws.sdk.kotlin.runtime.http.interceptors.businessmetrics.AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("HealthLake", "1.0"))

        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)

        // Returns the update result parsed by
        // UpdateDataTransformationProfileOperationDeserializer.
        return op.roundTrip(client, input)
    }

    /**
     * Updates a FHIR datastore. It has no host prefix and uses the FHIR-spelled serde classes.
     */
    override suspend fun updateFhirDatastore(input: UpdateFhirDatastoreRequest): UpdateFhirDatastoreResponse {
        val op = SdkHttpOperation.build<UpdateFhirDatastoreRequest, UpdateFhirDatastoreResponse> {
            serializeWith = UpdateFHIRDatastoreOperationSerializer()
            deserializeWith = UpdateFHIRDatastoreOperationDeserializer()

            // Wire name with the FHIR spelling, matching UpdateFHIRDatastoreOperationSerializer.
            operationName = "UpdateFHIRDatastore"
            serviceName = "HealthLake"
            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        // Fills this operation's context only; other calls running at the same time keep their own
        // contexts.
        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider) {
            op.context.emitBusinessMetric(aws.sdk.kotlin.runtime.http.interceptors.businessmetrics.AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("HealthLake", "1.0"))

        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)

        // Returns the datastore update result or throws.
        return op.roundTrip(client, input)
    }

    /**
     * Updates a profile through the agent operation. Its name does not contain DataTransformation,
     * yet it still uses the datatransformation. host prefix below.
     */
    override suspend fun updateProfileWithAgent(input: UpdateProfileWithAgentRequest): UpdateProfileWithAgentResponse {
        val op = SdkHttpOperation.build<UpdateProfileWithAgentRequest, UpdateProfileWithAgentResponse> {
            serializeWith = UpdateProfileWithAgentOperationSerializer()
            deserializeWith = UpdateProfileWithAgentOperationDeserializer()

            operationName = "UpdateProfileWithAgent"
            serviceName = "HealthLake"
            // This prefix routes the agent update to the same host as the profile operations, not
            // to the datastore host.
            hostPrefix = "datatransformation."
            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        // Last use of the shared default merge. Any change to mergeServiceDefaults applies to all
        // the operations above at once.
        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider) {
            op.context.emitBusinessMetric(aws.sdk.kotlin.runtime.http.interceptors.businessmetrics.AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("HealthLake", "1.0"))

        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)

        // Returns the agent update result parsed by UpdateProfileWithAgentOperationDeserializer.
        return op.roundTrip(client, input)
    }

    /**
     * Releases this client's share of the HTTP client and credentials provider registered in init.
     * Objects that were never added to the group are not touched here.
     */
    override fun close() {
        managedResources.unshareAll()
    }

    /**
     * Copies client-level settings from config into one operation's context. Every key uses a
     * put-if-absent form, so values already in the context win. The NotNull variants skip keys
     * whose config value is null, while the plain variants write the value as given.
     */
    private fun mergeServiceDefaults(ctx: ExecutionContext) {
        // Attempt and call timeouts are written only when configured; with a null config value the
        // context keeps no entry for them.
        ctx.putIfAbsentNotNull(HttpOperationContext.AttemptTimeout, config.attemptTimeout)
        ctx.putIfAbsentNotNull(HttpOperationContext.CallTimeout, config.callTimeout)
        ctx.putIfAbsent(SdkClientOption.ClientName, config.clientName)
        // Logging mode and the headers to redact travel with each operation, so one client logs
        // all its calls the same way.
        ctx.putIfAbsent(SdkClientOption.LogMode, config.logMode)
        ctx.putIfAbsent(SdkClientOption.LogRedactedHeaders, config.logRedactedHeaders)
        // Skipped when config has no idempotency token provider.
        ctx.putIfAbsentNotNull(SdkClientOption.IdempotencyTokenProvider, config.idempotencyTokenProvider)
        // The same config.region fills both the region and the signing region. For example, a
        // region of us-west-2 stores us-west-2 under both keys, and a null region stores neither.
        ctx.putIfAbsentNotNull(AwsAttributes.Region, config.region)
        ctx.putIfAbsentNotNull(AwsSigningAttributes.SigningRegion, config.region)
        // Always healthlake, the same service name the default SigV4 scheme is created with at
        // construction. Keeping the two equal keeps the signing service consistent whichever of
        // them is read.
        ctx.putIfAbsent(AwsSigningAttributes.SigningService, "healthlake")
        // The credentials provider is written as is, whatever its type; the static-provider check
        // in each method looks at this same config value.
        ctx.putIfAbsent(AwsSigningAttributes.CredentialsProvider, config.credentialsProvider)
        // Written only when config.applicationId is not null.
        ctx.putIfAbsentNotNull(AwsSdkClientOption.ApplicationId, config.applicationId)
    }
}
