/*
 * Holds a GSM cell's LAC, CID, BSIC and EARFCN, which applyValue sets. getLac and getCid read the
 * LAC and CID fields through getLac2 and getCid2.
 */
package cell.info2;

import com.lorletia.eaglesecurity_unlim.R;

public class GsmCellInfo extends CellInfo2 {

    protected int lac;
    protected int cid;
    protected int bsic;
    protected int earfcn;

    public GsmCellInfo() {
        setCellType(CellType.GSM);
    }

    @Override
    public boolean applyValue(int key, Object value) {
        if (super.applyValue(key, value)) return true;
        if (value == null) return false;
        switch (key) {
            case R.string.cp_BSIC:
                bsic = toInt(value);
                return true;
            case R.string.cp_CID:
                cid = toInt(value);
                return true;
            case R.string.cp_EARFCN:
                earfcn = toInt(value);
                return true;
            case R.string.cp_LAC:
                lac = toInt(value);
                return true;
        }
        return false;
    }

    @Override
    public int getLac() {
        return getLac2();
    }

    @Override
    public int getCid() {
        return getCid2();
    }

    public int getCid2() {
        return cid;
    }

    public int getLac2() {
        return lac;
    }
}
