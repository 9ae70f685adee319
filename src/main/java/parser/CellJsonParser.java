/*
 * Turns a stored cell's JSON into a CellInfo2 of the requested subtype. A static table maps the
 * JSON names to string-resource keys, create picks the subtype, and parse hands each known,
 * non-null value to the cell: first to applyValue for its typed fields and, when that refuses it,
 * to setValue.
 */
package parser;

import com.lorletia.eaglesecurity_unlim.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import cell.info2.CdmaCellInfo;
import cell.info2.CellInfo2;
import cell.info2.GsmCellInfo;
import cell.info2.LteCellInfo;
import cell.info2.WcdmaCellInfo;

/**
 * Reads a cell of the old app's database (the JSON column of its CELL table): an object of the
 * cell's properties, such as {"MCC": 250, "MNC": 1, "LAC": 7840, "CID": 20011}, whose names are
 * those of the R.string.cp_* keys.
 */
public class CellJsonParser {

    /**
     * Filled once in the static block and only read afterwards; the lookup is case-sensitive, so a
     * JSON name such as "mcc" is not found and parse skips it.
     */
    private static final Map<String, Integer> KEYS = new HashMap<>();

    static {
        KEYS.put("MCC", R.string.cp_MCC);
        KEYS.put("MNC", R.string.cp_MNC);
        KEYS.put("LAC", R.string.cp_LAC);
        KEYS.put("CID", R.string.cp_CID);
        KEYS.put("PSC", R.string.cp_PSC);
        KEYS.put("BSIC", R.string.cp_BSIC);
        KEYS.put("EARFCN", R.string.cp_EARFCN);
        KEYS.put("UARFCN", R.string.cp_UARFCN);
        KEYS.put("CI", R.string.cp_CI);
        KEYS.put("PCI", R.string.cp_PCI);
        KEYS.put("TAC", R.string.cp_TAC);
    }

    /** The cell of the given type with the properties of the JSON object; names it doesn't know stay out. */
    public static CellInfo2 parse(String json, CellInfo2.CellType cellType) throws JSONException {
        CellInfo2 cell = create(cellType);
        // A malformed string throws JSONException out of parse, and the cell created above is
        // dropped with it.
        JSONObject properties = new JSONObject(json);
        for (Iterator<String> names = properties.keys(); names.hasNext(); ) {
            String name = names.next();
            Integer key = KEYS.get(name);
            // isNull is checked first because JSONObject.get returns JSONObject.NULL, not null,
            // for a JSON null; for example, {"LAC": null} leaves LAC unset.
            Object value = properties.isNull(name) ? null : properties.get(name);
            // applyValue returning false means the subtype took no field for this key, so setValue
            // keeps the value in the bag instead of losing it.
            if (key != null && value != null && !cell.applyValue(key, value)) {
                cell.setValue(key, value);
            }
        }
        return cell;
    }

    private static CellInfo2 create(CellInfo2.CellType cellType) {
        switch (cellType) {
            case GSM:
                return new GsmCellInfo();
            case CDMA:
                return new CdmaCellInfo();
            case WCDMA:
                return new WcdmaCellInfo();
            // Every type other than GSM, CDMA and WCDMA falls through to an LteCellInfo.
            default:
                return new LteCellInfo();
        }
    }
}
