/*
 * Pairs a graphics Matrix with a Size in one holder.
 */
package midania;

import android.graphics.Matrix;
import android.util.Size;

public final class MatrixSize {
    final Matrix matrix;
    final Size   size;

    public MatrixSize(Matrix matrix, Size size) {
        // The references are stored without copying and without null checks.
        this.matrix = matrix;
        this.size = size;
    }
}
