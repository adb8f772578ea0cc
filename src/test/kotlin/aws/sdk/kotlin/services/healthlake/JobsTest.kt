/*
 * Runs each HealthLakeClient operation end to end. Every test runs inside withStandIn, which
 * passes it a client, and checks the values that come back from requests sent through that client.
 * Shared helpers start import, export and transformation jobs with fixed settings, and arnOf looks
 * up a datastore's ARN through describeFhirDatastore, so a test first creates a resource and then
 * acts on its id or ARN. Several tests expect status to change between calls: a datastore is
 * Creating when created but Active when described, and jobs are Submitted when started but
 * Completed when described.
 */
package aws.sdk.kotlin.services.healthlake

import aws.sdk.kotlin.services.healthlake.model.*
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlin.test.assertTrue

/** One test a job: each operation of the client against the stand-in of the service. */
class JobsTest {
    /**
     * A single output configuration is shared by the import and export helpers, so the describe
     * tests can compare the returned config with this exact value by equality.
     */
    private val output = OutputDataConfig.S3Configuration(S3Configuration { s3Uri = "s3://bucket/out/"; kmsKeyId = "key-1" })

    /**
     * The job name has a default; tests pass distinct names when they later filter listings by
     * name, as listsImportJobs does with "first" and "second".
     */
    private suspend fun HealthLakeClient.importJob(storeId: String, name: String = "import") = startFhirImportJob(StartFhirImportJobRequest {
        datastoreId = storeId
        jobName = name
        dataAccessRoleArn = "arn:role/import"
        inputDataConfig = InputDataConfig.S3Uri("s3://bucket/in/")
        jobOutputDataConfig = output
        validationLevel = ValidationLevel.Strict
    })

    private suspend fun HealthLakeClient.exportJob(storeId: String, name: String = "export") = startFhirExportJob(StartFhirExportJobRequest {
        datastoreId = storeId
        jobName = name
        dataAccessRoleArn = "arn:role/export"
        outputDataConfig = output
    })

    /**
     * The transformation job reads HL7 v2 input, which is why listsDataTransformationJobs expects
     * SourceFormat.Hl7V2. It writes with kmsKeyId "key-2", which describesADataTransformationJob
     * checks.
     */
    private suspend fun HealthLakeClient.transformationJob(profile: String, name: String = "transform") =
        startDataTransformationJob(StartDataTransformationJobRequest {
            profileId = profile
            jobName = name
            inputDataConfig = TransformationInputDataConfig { s3Uri = "s3://bucket/hl7/"; sourceFormat = SourceFormat.Hl7V2 }
            outputDataConfig = TransformationOutputDataConfig { s3Configuration = DataTransformationS3Configuration { s3Uri = "s3://bucket/fhir/"; kmsKeyId = "key-2" } }
        })

    /**
     * assertNotNull fails the test when the datastore has no properties, and it also narrows the
     * type so datastoreArn can be read.
     */
    private suspend fun HealthLakeClient.arnOf(storeId: String) =
        assertNotNull(describeFhirDatastore(DescribeFhirDatastoreRequest { datastoreId = storeId }).datastoreProperties).datastoreArn

    @Test
    fun createsADatastore() = withStandIn { client ->
        val created = client.createFhirDatastore(CreateFhirDatastoreRequest { datastoreName = "clinic"; datastoreTypeVersion = FhirVersion.R4 })
        assertEquals(DatastoreStatus.Creating, created.datastoreStatus)
        // The ARN must end with the datastore id, which ties together two values returned by the
        // same create call.
        assertTrue(created.datastoreArn.endsWith(created.datastoreId))
        assertTrue(created.datastoreEndpoint.isNotEmpty())
    }

    @Test
    fun describesADatastore() = withStandIn { client ->
        val id = client.createFhirDatastore(CreateFhirDatastoreRequest {
            datastoreName = "clinic"
            datastoreTypeVersion = FhirVersion.R4
            sseConfiguration { kmsEncryptionConfig { kmsKeyId = "key-9" } }
            identityProviderConfiguration { authorizationStrategy = AuthorizationStrategy.SmartOnFhirV1; fineGrainedAuthorizationEnabled = true }
            preloadDataConfig { preloadDataType = PreloadDataType.Synthea }
        }).datastoreId
        // Every nested setting given at creation must come back unchanged on describe. The status
        // must now be Active rather than the Creating status that create returned.
        val store = assertNotNull(client.describeFhirDatastore(DescribeFhirDatastoreRequest { datastoreId = id }).datastoreProperties)
        assertEquals("clinic", store.datastoreName)
        assertEquals(DatastoreStatus.Active, store.datastoreStatus)
        assertEquals(FhirVersion.R4, store.datastoreTypeVersion)
        assertEquals("key-9", store.sseConfiguration?.kmsEncryptionConfig?.kmsKeyId)
        assertEquals(AuthorizationStrategy.SmartOnFhirV1, store.identityProviderConfiguration?.authorizationStrategy)
        assertEquals(true, store.identityProviderConfiguration?.fineGrainedAuthorizationEnabled)
        assertEquals(PreloadDataType.Synthea, store.preloadDataConfig?.preloadDataType)
        assertNotNull(store.createdAt)
    }

    @Test
    fun listsDatastoresWithAFilterAndPaging() = withStandIn { client ->
        val wanted = listOf(client.activeDatastore("a"), client.activeDatastore("b"), client.activeDatastore("a"))
        // The names "a", "b" and "a" give two matches for the filter. With maxResults = 1, the
        // first page holds wanted[0], its token leads to wanted[2] while skipping "b", and after
        // that no token remains.
        val first = client.listFhirDatastores(ListFhirDatastoresRequest { filter { datastoreName = "a"; datastoreStatus = DatastoreStatus.Active }; maxResults = 1 })
        val second = client.listFhirDatastores(ListFhirDatastoresRequest { filter { datastoreName = "a" }; maxResults = 1; nextToken = first.nextToken })
        assertEquals(listOf(wanted[0]), first.datastorePropertiesList.map { it.datastoreId })
        assertEquals(listOf(wanted[2]), second.datastorePropertiesList.map { it.datastoreId })
        assertNull(second.nextToken)
    }

    @Test
    fun updatesADatastore() = withStandIn { client ->
        val id = client.activeDatastore("old")
        // The update is checked by describing the datastore again, since the value
        // updateFhirDatastore returns is not used.
        client.updateFhirDatastore(UpdateFhirDatastoreRequest {
            datastoreId = id
            datastoreName = "new"
            nlpConfiguration { status = AnalyticsStatus.Enabled }
            profileConfiguration { defaultProfiles = listOf("us-core") }
        })
        val store = assertNotNull(client.describeFhirDatastore(DescribeFhirDatastoreRequest { datastoreId = id }).datastoreProperties)
        assertEquals("new", store.datastoreName)
        assertEquals(AnalyticsStatus.Enabled, store.nlpConfiguration?.status)
        assertEquals(listOf("us-core"), store.profileConfiguration?.defaultProfiles)
    }

    @Test
    fun deletesADatastore() = withStandIn { client ->
        val id = client.activeDatastore()
        // Delete reports Deleting, yet a describe right afterwards must throw
        // ResourceNotFoundException, so the datastore is expected to be gone at once.
        assertEquals(DatastoreStatus.Deleting, client.deleteFhirDatastore(DeleteFhirDatastoreRequest { datastoreId = id }).datastoreStatus)
        assertFailsWith<ResourceNotFoundException> { client.describeFhirDatastore(DescribeFhirDatastoreRequest { datastoreId = id }) }
    }

    @Test
    fun startsAnImportJob() = withStandIn { client ->
        val id = client.activeDatastore()
        val job = client.importJob(id)
        assertEquals(JobStatus.Submitted, job.jobStatus)
        assertEquals(id, job.datastoreId)
    }

    @Test
    fun describesAnImportJob() = withStandIn { client ->
        val id = client.activeDatastore()
        val jobId = client.importJob(id).jobId
        // this.jobId names the builder property, while the bare jobId is the local value taken
        // from the started job.
        val job = assertNotNull(client.describeFhirImportJob(DescribeFhirImportJobRequest { datastoreId = id; this.jobId = jobId }).importJobProperties)
        assertEquals(JobStatus.Completed, job.jobStatus)
        assertEquals(InputDataConfig.S3Uri("s3://bucket/in/"), job.inputDataConfig)
        assertEquals(output, job.jobOutputDataConfig)
        assertEquals(ValidationLevel.Strict, job.validationLevel)
        assertNotNull(job.submitTime)
    }

    @Test
    fun listsImportJobs() = withStandIn { client ->
        val id = client.activeDatastore()
        client.importJob(id, "first")
        val second = client.importJob(id, "second").jobId
        // Both filters apply: the job named "first" must be left out even though it shares the
        // datastore, so the list holds only the second job.
        val listed = client.listFhirImportJobs(ListFhirImportJobsRequest { datastoreId = id; jobName = "second"; jobStatus = JobStatus.Completed })
        assertEquals(listOf(second), listed.importJobPropertiesList.map { it.jobId })
    }

    @Test
    fun startsAnExportJob() = withStandIn { client ->
        val id = client.activeDatastore()
        val job = client.exportJob(id)
        assertEquals(JobStatus.Submitted, job.jobStatus)
        assertEquals(id, job.datastoreId)
    }

    @Test
    fun describesAnExportJob() = withStandIn { client ->
        val id = client.activeDatastore()
        val jobId = client.exportJob(id).jobId
        val job = assertNotNull(client.describeFhirExportJob(DescribeFhirExportJobRequest { datastoreId = id; this.jobId = jobId }).exportJobProperties)
        assertEquals(JobStatus.Completed, job.jobStatus)
        // "export" is the default name the exportJob helper uses, and the describe call must
        // report it back.
        assertEquals("export", job.jobName)
        assertEquals(output, job.outputDataConfig)
        assertEquals("arn:role/export", job.dataAccessRoleArn)
    }

    @Test
    fun listsExportJobs() = withStandIn { client ->
        val id = client.activeDatastore()
        val first = client.exportJob(id, "first").jobId
        client.exportJob(id, "second")
        val listed = client.listFhirExportJobs(ListFhirExportJobsRequest { datastoreId = id; jobName = "first" })
        assertEquals(listOf(first), listed.exportJobPropertiesList.map { it.jobId })
    }

    @Test
    fun tagsAResource() = withStandIn { client ->
        val arn = client.arnOf(client.activeDatastore())
        client.tagResource(TagResourceRequest { resourceArn = arn; tags = mapOf("team" to "records") })
        assertEquals(mapOf("team" to "records"), client.listTagsForResource(ListTagsForResourceRequest { resourceArn = arn }).tags)
    }

    @Test
    fun untagsAResource() = withStandIn { client ->
        val arn = client.arnOf(client.activeDatastore(tags = mapOf("team" to "records", "env" to "test")))
        // Starting from two tags, removing the key "env" must leave only "team".
        client.untagResource(UntagResourceRequest { resourceArn = arn; tagKeys = listOf("env") })
        assertEquals(mapOf("team" to "records"), client.listTagsForResource(ListTagsForResourceRequest { resourceArn = arn }).tags)
    }

    @Test
    fun listsTheTagsOfAResource() = withStandIn { client ->
        val arn = client.arnOf(client.activeDatastore(tags = mapOf("team" to "records")))
        assertEquals(mapOf("team" to "records"), client.listTagsForResource(ListTagsForResourceRequest { resourceArn = arn }).tags)
    }

    @Test
    fun createsADataTransformationProfile() = withStandIn { client ->
        val created = client.createDataTransformationProfile(CreateDataTransformationProfileRequest {
            profileName = "adt"
            sourceFormat = SourceFormat.Ccda
            source = CreateDataTransformationProfileSource.StarterProfile(StarterProfileSource { profileName = "starter" })
        })
        assertEquals("adt", created.profileName)
        assertEquals(SourceFormat.Ccda, created.sourceFormat)
        assertEquals(TargetFormat.FhirR4, created.targetFormat)
        // A new profile starts at version 1 and must target FhirR4, even though the request names
        // no target format.
        assertEquals(1, created.version)
    }

    @Test
    fun getsADataTransformationProfile() = withStandIn { client ->
        val id = client.newProfile("adt", mapOf("PID" to "Patient", "PV1" to "Encounter"))
        // The two-entry mapping passed to newProfile must come back unchanged from
        // getDataTransformationProfile.
        val profile = client.getDataTransformationProfile(GetDataTransformationProfileRequest { profileId = id })
        assertEquals("adt", profile.profileName)
        assertEquals(mapOf("PID" to "Patient", "PV1" to "Encounter"), profile.profileMapping)
        assertEquals(1, profile.version)
    }

    @Test
    fun updatesADataTransformationProfile() = withStandIn { client ->
        val id = client.newProfile()
        val updated = client.updateDataTransformationProfile(UpdateDataTransformationProfileRequest {
            profileId = id
            profileName = "renamed"
            profileMapping = mapOf("OBX" to "Observation")
        })
        assertEquals("renamed", updated.profileName)
        // The mapping is read back through a separate get and must equal exactly the map sent with
        // the update.
        assertEquals(mapOf("OBX" to "Observation"), client.getDataTransformationProfile(GetDataTransformationProfileRequest { profileId = id }).profileMapping)
    }

    @Test
    fun publishesAProfileVersion() = withStandIn { client ->
        val id = client.newProfile()
        val published = client.publishDataTransformationProfile(PublishDataTransformationProfileRequest { profileId = id; changeDescription = "second" })
        // Publishing moves the profile from version 1 to 2. Version 2 is then fetched by number to
        // read its change description.
        assertEquals(2, published.version)
        val got = client.getDataTransformationProfile(GetDataTransformationProfileRequest { profileId = id; profileVersion = 2 })
        assertEquals("second", got.changeDescription)
    }

    @Test
    fun listsDataTransformationProfiles() = withStandIn { client ->
        val hl7 = client.newProfile("hl7")
        client.createDataTransformationProfile(CreateDataTransformationProfileRequest {
            profileName = "ccda"
            sourceFormat = SourceFormat.Ccda
            source = CreateDataTransformationProfileSource.SampleData(SampleDataSource { s3Uri = "s3://bucket/sample" })
        })
        // Only the HL7 v2 profile matches, and the CCDA profile built from sample data must be
        // excluded. single() also fails if more than one item comes back.
        val listed = client.listDataTransformationProfiles(ListDataTransformationProfilesRequest { sourceFormat = SourceFormat.Hl7V2 })
        assertEquals(listOf(hl7), listed.items.map { it.profileId })
        assertEquals("hl7", listed.items.single().profileName)
    }

    @Test
    fun listsAProfilesVersions() = withStandIn { client ->
        val id = client.newProfile()
        client.publishDataTransformationProfile(PublishDataTransformationProfileRequest { profileId = id; changeDescription = "v2" })
        val versions = client.listDataTransformationProfileVersions(ListDataTransformationProfileVersionsRequest { profileId = id }).items
        // Versions are expected in ascending order, so index 1 is the published version 2, which
        // carries "v2".
        assertEquals(listOf(1, 2), versions.map { it.version })
        assertEquals("v2", versions[1].changeDescription)
    }

    @Test
    fun deletesADataTransformationProfile() = withStandIn { client ->
        val id = client.newProfile("gone")
        // Delete returns the deleted profile's name and a deletion time. After that, get must
        // throw ResourceNotFoundException.
        val deleted = client.deleteDataTransformationProfile(DeleteDataTransformationProfileRequest { profileId = id })
        assertEquals("gone", deleted.profileName)
        assertNotNull(deleted.deletionTime)
        assertFailsWith<ResourceNotFoundException> { client.getDataTransformationProfile(GetDataTransformationProfileRequest { profileId = id }) }
    }

    @Test
    fun startsADataTransformationJob() = withStandIn { client ->
        val job = client.transformationJob(client.newProfile())
        assertEquals(TransformationJobStatus.Submitted, job.jobStatus)
        assertTrue(job.jobId.isNotEmpty())
    }

    @Test
    fun describesADataTransformationJob() = withStandIn { client ->
        val profile = client.newProfile("adt")
        val jobId = client.transformationJob(profile).jobId
        val job = assertNotNull(client.describeDataTransformationJob(DescribeDataTransformationJobRequest { this.jobId = jobId }).transformationJobProperties)
        assertEquals(TransformationJobStatus.Completed, job.jobStatus)
        assertEquals("adt", job.profileName)
        // The job records the profile version it ran with, which is 1 here since nothing was
        // published.
        assertEquals(1, job.profileVersion)
        assertEquals("key-2", job.outputDataConfig?.s3Configuration?.kmsKeyId)
        // 0L is a Long to match totalFilesFailed; an Int 0 would box to a different type and fail
        // assertEquals.
        assertEquals(0L, job.jobProgressReport?.totalFilesFailed)
    }

    @Test
    fun listsDataTransformationJobs() = withStandIn { client ->
        val profile = client.newProfile()
        client.transformationJob(profile, "one")
        val two = client.transformationJob(profile, "two").jobId
        // Of the two jobs started on the same profile, listing by the name "two" must return only
        // the second.
        val listed = client.listDataTransformationJobs(ListDataTransformationJobsRequest { jobName = "two" }).items
        assertEquals(listOf(two), listed.map { it.jobId })
        assertEquals(SourceFormat.Hl7V2, listed.single().sourceFormat)
    }

    @Test
    fun talksToTheAgentInOneConversation() = withStandIn { client ->
        val profile = client.newProfile()
        val first = client.updateProfileWithAgent(UpdateProfileWithAgentRequest {
            profileId = profile
            inputMessage { body = "map PID"; type = AgentInputMessageType.Text }
        })
        val second = client.updateProfileWithAgent(UpdateProfileWithAgentRequest {
            profileId = profile
            // Sending back the first reply's conversationId continues that conversation. The test
            // expects the id to stay the same and the reply body to contain the second message's
            // text.
            conversationId = first.conversationId
            inputMessage { body = "and PV1"; type = AgentInputMessageType.Text }
        })
        assertNotNull(first.conversationId)
        assertEquals(first.conversationId, second.conversationId)
        assertEquals(AgentOutputMessageType.Text, second.agentResponse?.type)
        assertTrue(second.agentResponse?.body.orEmpty().contains("and PV1"))
    }

    @Test
    fun closingTheClientReleasesItsEngine() = withStandIn { client ->
        client.listFhirDatastores(ListFhirDatastoresRequest { })
        // After close, any further call must throw; assertFailsWith<Exception> accepts an
        // exception of any type.
        client.close()
        assertFailsWith<Exception> { client.listFhirDatastores(ListFhirDatastoresRequest { }) }
    }
}
