/*
 * addItem writes one CellDto synchronously in its own transaction. getCount and getItems return
 * Singles whose queries run only when subscribed, on the subscriber's thread. The type column
 * passes through EnumMapper in both directions, and the other columns map one to one.
 */
package app.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import cell.info.RadioType;
import cell.model.CellDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps Cell rows to and from SQLite, in the shape Room generates. The key is longCellId, so a
 * cell saved again replaces its row and is counted once.
 */
public final class CellDaoImpl implements CounterStore {
	private final RoomDatabase database;
	/**
	 * kindToName is used on write and parseKind on read, and a null name is stored and read back
	 * as SQL NULL.
	 */
	private final EnumMapper converter = new EnumMapper();
	private final EntityInsertionAdapter<CellDto> insertionAdapter;

	public CellDaoImpl(final RoomDatabase database) {
		this.database = database;
		this.insertionAdapter = new EntityInsertionAdapter<CellDto>(database) {
			@Override
			public String createQuery() {
				// A row with the same longCellId is replaced whole, so the last save of a cell
				// wins. The column order here fixes the bind indexes 1 to 7 below.
				return "INSERT OR REPLACE INTO `Cell` (`longCellId`,`type`,`mnc`,`mcc`,`lac`,`cid`,`json`) VALUES (?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(final SupportSQLiteStatement stmt, final CellDto value) {
				stmt.bindLong(1, value.getLocalId());
				final String _tmp = CellDaoImpl.this.converter.kindToName(value.getType());
				if (_tmp == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, _tmp);
				}
				stmt.bindLong(3, value.getMnc2());
				stmt.bindLong(4, value.getMcc2());
				stmt.bindLong(5, value.getLac());
				stmt.bindLong(6, value.getCid());
				// Bound with no null check, unlike type, so a CellDto must carry a non-null json.
				stmt.bindString(7, value.getJson());
			}
		};
	}

	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}

	@Override
	public Single<Integer> getCount() {
		final String _sql = "SELECT COUNT(*) FROM Cell";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		return RxRoom.createSingle(new Callable<Integer>() {
				@Override
				public Integer call() {
					final Cursor _cursor = DBUtil.query(database, _statement, false, null);
					try {
						// COUNT(*) yields one row, and the 0 fallback only covers a cursor that
						// has none.
						return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
					} finally {
						_cursor.close();
					}
				}

				@Override
				protected void finalize() {
					// The pooled statement goes back only when the Callable is garbage-collected,
					// not after each query, so the same Single can be subscribed again and reuse
					// it.
					_statement.release();
				}
			});
	}

	@Override
	public void addItem(final CellDto cellDto) {
		// Room rejects this call inside a suspending transaction, and beginTransaction refuses the
		// main thread unless the database allows it, so call addItem off the main thread.
		database.assertNotSuspendingTransaction();
		database.beginTransaction();
		try {
			insertionAdapter.insert(cellDto);
			// If insert throws, this line is skipped and endTransaction rolls the insert back.
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	@Override
	public Single<List<CellDto>> getItems() {
		final String _sql = "SELECT * FROM Cell";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		return RxRoom.createSingle(new Callable<List<CellDto>>() {
				@Override
				public List<CellDto> call() {
					final Cursor _cursor = DBUtil.query(database, _statement, false, null);
					try {
						// Columns are found by name, so the order in which SELECT * returns them
						// does not matter, and a missing column throws.
						final int _cursorIndexOfLongCellId = CursorUtil.getColumnIndexOrThrow(_cursor, "longCellId");
						final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
						final int _cursorIndexOfMnc = CursorUtil.getColumnIndexOrThrow(_cursor, "mnc");
						final int _cursorIndexOfMcc = CursorUtil.getColumnIndexOrThrow(_cursor, "mcc");
						final int _cursorIndexOfLac = CursorUtil.getColumnIndexOrThrow(_cursor, "lac");
						final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
						final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
						final List<CellDto> _result = new ArrayList<>(_cursor.getCount());
						while (_cursor.moveToNext()) {
							final String _tmp = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
							final RadioType _tmpType = CellDaoImpl.this.converter.parseKind(_tmp);
							_result.add(new CellDto(_cursor.getLong(_cursorIndexOfLongCellId), _tmpType,
								_cursor.getInt(_cursorIndexOfMnc), _cursor.getInt(_cursorIndexOfMcc),
								_cursor.getInt(_cursorIndexOfLac), _cursor.getInt(_cursorIndexOfCid),
								_cursor.getString(_cursorIndexOfJson)));
						}
						return _result;
					} finally {
						_cursor.close();
					}
				}

				@Override
				protected void finalize() {
					_statement.release();
				}
			});
	}
}
