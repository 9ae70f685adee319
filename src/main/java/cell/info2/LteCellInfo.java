/*
 * Holds an LTE cell and maps the shared getLac and getCid contracts onto its TAC and CI fields,
 * keeping PCI and EARFCN alongside.
 */
package cell.info2;

import com.lorletia.eaglesecurity_unlim.R;

public class LteCellInfo extends CellInfo2 {

    protected int tac;
    protected int pci;
    protected int ci;
    protected int earfcn;

    public LteCellInfo() {
        setCellType(CellType.LTE);
    }

    @Override
    public boolean applyValue(int key, Object value) {
        if (super.applyValue(key, value)) return true;
        if (value == null) return false;
        switch (key) {
            case R.string.cp_CI:
                ci = toInt(value);
                return true;
            case R.string.cp_EARFCN:
                earfcn = toInt(value);
                return true;
            case R.string.cp_PCI:
                pci = toInt(value);
                return true;
            case R.string.cp_TAC:
                tac = toInt(value);
                return true;
        }
        return false;
    }

    @Override
    public int getLac() {
        return getTac2();
    }

    @Override
    public int getCid() {
        return getCi2();
    }

    /**
     * Boxes the int field, so the result is never null and reads 0 if CI was never applied.
     */
    public Integer getCi2() {
        return ci;
    }

    public Integer getTac2() {
        return tac;
    }
}
