/*
 * Contract for sending a request with params and context, returning the response as a FutureValue.
 */
package unnamed;

public interface RequestSender<RequestComponentT, ResponseT> {
    RequestComponentT getRequestComponent();

    FutureValue<ResponseT> sendRequest(RequestParams params, RequestContext<RequestComponentT> context, RequestComponentT requestComponent);
}
