package unnamed;

/**
 * Turns a failed settings request into the error response its body carries.
 */
public class ApiServiceAction implements ResponseMapper {
    public ApiServiceAction(ApiService apiService) {
    }

    @Override
    public Object call(Object throwable) {
        return ErrorBodyParser.getErrorResponse((Throwable) throwable);
    }
}
