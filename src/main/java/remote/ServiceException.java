package remote;

/** The service behind a play URL refused or failed the request. */
public class ServiceException extends Exception {

    public ServiceException(String message) {
        super(message);
    }
}
