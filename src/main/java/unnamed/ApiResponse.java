package unnamed;

/**
 * A response whose body has been deserialized into a Java object of type {@code T}.
 */
public final class ApiResponse<T> {
	/**
	 * errorBody is always null for responses built by success(). body may be null even then.
	 */
	public final RawResponse rawResponse;
	public final T body;
	public final RawResponseBody errorBody;

	public ApiResponse(RawResponse rawResponse, T body, RawResponseBody errorBody) {
		this.rawResponse = rawResponse;
		this.body = body;
		this.errorBody = errorBody;
	}


	@Override
	public String toString() {
		// The constructor does not check rawResponse, so this throws if it was null.
		return rawResponse.toString();
	}

	/**
	 * Create a synthetic successful response with {@code body} as the deserialized body.
	 */
	public static <T> ApiResponse<T> success(T body, RawResponse rawResponse)
	{
		Checks.checkNotNull(rawResponse, "rawResponse == null");
		// Guarantees that a success() response always wraps a successful raw response.
		if (!rawResponse.isSuccessful()) {
			throw new IllegalArgumentException("rawResponse must be successful response");
		}
		return new ApiResponse<>(rawResponse, body, null);
	}
}
