package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.ServiceException

/** Base class of every error the HealthLake service returns. */
public open class HealthLakeException : ServiceException {
    public constructor(message: String?) : super(message)

    public constructor(message: String?, cause: Throwable?) : super(message, cause)
}
