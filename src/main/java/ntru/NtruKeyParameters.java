/*
 * Holds four coefficient arrays whose first dimension is maxRank minus minRank. They are either
 * filled from a SecureRandom or taken as given. equals and hashCode cover both ranks, the span and
 * every coefficient.
 */
package ntru;

import java.security.SecureRandom;

import org.bouncycastle.pqc.crypto.rainbow.util.RainbowUtil;
import org.bouncycastle.util.Arrays;

public class NtruKeyParameters
{
    public final short[] coeffsD;
    public final short[][] coeffsC;
    public final short[][][] coeffsA;
    public final short[][][] coeffsB;
    public final int minRank;
    /**
     * rankSpan is the first dimension of every array, so in the random constructor a maxRank below
     * minRank throws NegativeArraySizeException.
     */
    public final int maxRank, rankSpan;


    /**
     * Fills every coefficient with the low byte of a random draw.
     */
    public NtruKeyParameters( int minRank, int maxRank, SecureRandom rand)
    {
        this.minRank = minRank;
        this.maxRank = maxRank;
        rankSpan = maxRank - minRank;

        // With minRank 2 and maxRank 5 the span is 3, giving A 3x3x2, B 3x2x2, C 3x5 and D 3:
        // 18+12+15+3 = 48 random draws.
        coeffsA = new short[rankSpan][rankSpan][minRank];
        coeffsB = new short[rankSpan][minRank][minRank];
        coeffsC = new short[rankSpan][maxRank];
        coeffsD = new short[rankSpan];

        for (int i = 0; i < rankSpan; i++)
        for (int j = 0; j < rankSpan; j++)
        for (int k = 0; k < minRank; k++)
        coeffsA[i][j][k] = (short)(rand.nextInt() & 0xFF);

        for (int i = 0; i < rankSpan; i++)
        for (int j = 0; j < minRank; j++)
        for (int k = 0; k < minRank; k++)
        coeffsB[i][j][k] = (short)(rand.nextInt() & 0xFF);

        for (int i = 0; i < rankSpan; i++)
        for (int j = 0; j < maxRank; j++)
            coeffsC[i][j] = (short)(rand.nextInt() & 0xFF);
        for (int i = 0; i < rankSpan; i++)
            coeffsD[i] = (short)(rand.nextInt() & 0xFF);
    }

    public NtruKeyParameters(byte minRank, byte maxRank, short[][][] coeffsA, short[][][] coeffsB, short[][] coeffsC, short[] coeffsD)
    {
        // The ranks are read as unsigned bytes, so (byte)-56 becomes 200. The arrays are stored by
        // reference, so later changes by the caller show through.
        this.minRank = (minRank & 0xFF);
        this.maxRank = (maxRank & 0xFF);
        rankSpan = this.maxRank - this.minRank;
        this.coeffsA = coeffsA;
        this.coeffsB = coeffsB;
        this.coeffsC = coeffsC;
        this.coeffsD = coeffsD;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == null)
            return false;

        if (!(o instanceof NtruKeyParameters k))
            return false;

        return (minRank == k.minRank)
                && (maxRank == k.maxRank)
                && (rankSpan == k.rankSpan)
                && deepEquals(coeffsA, k.coeffsA)
                && deepEquals(coeffsB, k.coeffsB)
                && RainbowUtil.equals(coeffsC, k.coeffsC)
                && RainbowUtil.equals(coeffsD, k.coeffsD);
    }

    /**
     * Compares the outer lengths, then each 2D slice with RainbowUtil.equals. The &= loop visits
     * every slice even after a mismatch. A null array throws NullPointerException.
     */
    private static boolean deepEquals(short[][][] left, short[][][] right)
    {
        if (left.length != right.length)
            return false;

        boolean equal = true;
        for (int i = left.length - 1; i >= 0; i--)
            equal &= RainbowUtil.equals(left[i], right[i]);

        return equal;
    }

    @Override
    public final int hashCode()
    {
        // Chains fields with multiplier 37. The slices of A and B are first folded with multiplier
        // 257, so slice order affects the hash.
        int hash = minRank * 37;
        hash = (hash + maxRank) * 37;
        hash = (hash + rankSpan) * 37;
        {
            int h = 0;

            for (int i = 0; i != coeffsA.length; i++)
                h = h * 257 + Arrays.hashCode(coeffsA[i]);

            hash = (hash + h) * 37;
        }
        {
            int h = 0;

            for (int i = 0; i != coeffsB.length; i++)
                h = h * 257 + Arrays.hashCode(coeffsB[i]);

            hash = (hash + h) * 37;
        }
        hash = (hash + Arrays.hashCode(coeffsC)) * 37;
        hash = (hash + Arrays.hashCode(coeffsD));

        return hash;
    }
}
