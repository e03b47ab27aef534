/*
 * Private key holding two row matrices and a vector, flagged non-public in the parent and carrying
 * the given degree bound.
 */
package ntru;

public class NtruPrivateKeyParams extends SizedNtruParams
{
    public final short[][] rowsF;
    public final short[][] rowsG;
    public final short[] vecH;

    public NtruPrivateKeyParams(int degreeBound, short[][] rowsF, short[][] rowsG, short[] vecH)
    {
        super(false, degreeBound);
        this.rowsF = rowsF;
        this.rowsG = rowsG;
        this.vecH = vecH;
    }
}
