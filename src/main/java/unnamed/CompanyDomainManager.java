package unnamed;

import java.util.List;

/**
 * The e-mail domains of the service's own company (the service information's knoxEmailPostfixes):
 * an address with none of them belongs to an external user. Null until the service information
 * has been loaded.
 */
public class CompanyDomainManager {
    private static CompanyDomainManager instance;

    public List<String> urlPostfixes;

    public static synchronized CompanyDomainManager getInstance() {
        if (instance == null) {
            instance = new CompanyDomainManager();
        }
        return instance;
    }
}
