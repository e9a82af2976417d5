/*
 * Orders a server's certificate chain into a path from the leaf up to a trusted root, dropping
 * certificates that are not on that path. Starting from the first certificate, each step either
 * asks the trust index for a trusted issuer of the newest certificate or searches the unused rest
 * of the chain for one that signed it. The path ends successfully at a self-signed trusted
 * certificate, or when no further issuer exists after a trusted one was reached. Otherwise it
 * throws SSLPeerUnverifiedException.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.internal.tls.CertificateChainCleaner;
import okhttp3.internal.tls.TrustRootIndex;

public final class BasicCertificateChainCleaner extends CertificateChainCleaner {
    public final TrustRootIndex trustRootIndex;

    public BasicCertificateChainCleaner(TrustRootIndex trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }

    @Override
    public List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
        // An empty chain fails here, because ArrayDeque.removeFirst throws NoSuchElementException.
        ArrayDeque queue = new ArrayDeque(chain);
        ArrayList result = new ArrayList();
        result.add(queue.removeFirst());
        boolean foundTrustedCertificate = false;

        for(int i = 0; i < 9; ++i) {
            X509Certificate toVerify = (X509Certificate)result.get(result.size() - 1);
            X509Certificate trustedCert = this.trustRootIndex.findByIssuerAndSignature(toVerify);
            if (trustedCert != null) {
                // Skips adding the trusted certificate only when the leaf itself is that
                // certificate, so it is not listed twice.
                if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                    result.add(trustedCert);
                }

                // A self-signed trusted certificate ends the chain.
                if (this.verifySignedBy(trustedCert, trustedCert)) {
                    return result;
                }

                // A trusted issuer that is not self-signed continues the walk, and later dead ends
                // succeed instead of throwing.
                foundTrustedCertificate = true;
            } else {
                Iterator iterator = queue.iterator();

                X509Certificate caCert;
                do {
                    if (!iterator.hasNext()) {
                        if (!foundTrustedCertificate) {
                            throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
                        }

                        return result;
                    }

                    caCert = (X509Certificate)iterator.next();
                } while(!this.verifySignedBy(toVerify, caCert));

                // Removing the matched issuer means each chain certificate can enter the path at
                // most once.
                iterator.remove();
                result.add(caCert);
            }
        }

        throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
    }

    public final boolean verifySignedBy(X509Certificate toVerify, X509Certificate caCert) {
        // The cheap name comparison runs before the signature check, and any
        // GeneralSecurityException counts as not signed.
        if (!toVerify.getIssuerDN().equals(caCert.getSubjectDN())) {
            return false;
        } else {
            try {
                toVerify.verify(caCert.getPublicKey());
                return true;
            } catch (GeneralSecurityException e) {
                return false;
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            return other instanceof BasicCertificateChainCleaner && ((BasicCertificateChainCleaner)other).trustRootIndex.equals(this.trustRootIndex);
        }
    }

    @Override
    public int hashCode() {
        return this.trustRootIndex.hashCode();
    }
}
