/*
 * Holds a CDMA cell's LAC, CID and PSC, which applyValue fills key by key once the base class has
 * turned down a key.
 */
package cell.info2;

import com.lorletia.eaglesecurity_unlim.R;

public class CdmaCellInfo extends CellInfo2 {
    protected int lac;
    protected int cid;
    protected int psc;

    public CdmaCellInfo() {
        setCellType(CellType.CDMA);
    }

    @Override
    public boolean applyValue(int key, Object value) {
        if (super.applyValue(key, value)) return true;
        if (value == null) return false;
        switch (key) {
            case R.string.cp_CID:
                cid = toInt(value);
                return true;
            case R.string.cp_LAC:
                lac = toInt(value);
                return true;
            case R.string.cp_PSC:
                psc = toInt(value);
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
