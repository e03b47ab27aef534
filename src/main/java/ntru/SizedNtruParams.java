package ntru;

import keyparams.NtruParamsBase;

public class SizedNtruParams extends NtruParamsBase
{
    /**
     * Stored as given, with no range check.
     */
    public final int degreeBound;

    public SizedNtruParams(boolean isPublic, int degreeBound)
    {
        super(isPublic);
        this.degreeBound = degreeBound;
    }
}
