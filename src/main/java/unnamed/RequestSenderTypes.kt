package unnamed

/**
 * The parameters of a request that a RequestSender sends.
 */
interface RequestParams

/**
 * The context a request is sent in, holding its request component.
 */
interface RequestContext<RequestComponentT>

/**
 * A value that a sent request yields later.
 */
interface FutureValue<ResponseT>
