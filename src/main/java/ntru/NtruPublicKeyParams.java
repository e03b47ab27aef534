/*
 * Public key holding two matrix/vector pairs, the dims array and the sub-key parameters. Its
 * degree bound is the last dims entry minus the first; for example, {4, 10, 16} gives 12. An empty
 * dims array throws.
 */
package ntru;

public class NtruPublicKeyParams extends SizedNtruParams
{
    public final short[] vecA, vecB;
    public final short[][] rowsA;
    public final short[][] rowsB;
    public final int[] dims;
    public final NtruKeyParameters[] subKeys;

    public NtruPublicKeyParams(short[][] rowsA, short[] vecA,
                               short[][] rowsB, short[] vecB, int[] dims, NtruKeyParameters[] subKeys)
    {
        super(true, dims[dims.length-1] - dims[0]);
        this.rowsA = rowsA;
        this.vecA = vecA;
        this.rowsB = rowsB;
        this.vecB = vecB;
        this.dims = dims;
        this.subKeys = subKeys;
    }
}
