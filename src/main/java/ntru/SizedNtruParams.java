/*
 * Asymmetric key parameter that adds an integer degree bound and passes the public/private flag to
 * the parent.
 */
package ntru;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class SizedNtruParams extends AsymmetricKeyParameter
{
    public final int degreeBound;

    public SizedNtruParams(boolean isPublic, int degreeBound)
    {
        super(isPublic);
        this.degreeBound = degreeBound;
    }
}
