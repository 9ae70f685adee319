/*
 * add inserts one point synchronously in its own transaction. getAll and getSince each build their
 * query and share select, which turns the rows into CellDetectionLocationDto objects when the
 * returned Single is subscribed.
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

import cell.model.CellDetectionLocationDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps CellDetectionLocation rows to and from SQLite, in the shape Room generates. An id of 0
 * lets SQLite hand out the next id, so every point is a new row.
 */
public final class CellDetectionLocationDaoImpl implements RecordStore {
	private final RoomDatabase database;
	private final EntityInsertionAdapter<CellDetectionLocationDto> insertionAdapter;

	public CellDetectionLocationDaoImpl(final RoomDatabase database) {
		this.database = database;
		this.insertionAdapter = new EntityInsertionAdapter<CellDetectionLocationDto>(database) {
			@Override
			public String createQuery() {
				// nullif turns a bound id of 0 into NULL, so SQLite assigns the next id. A nonzero
				// id that clashes with an existing row makes OR ABORT fail the statement, and
				// insert throws. For example, an id of 0 adds a new point, while an id of 5 when
				// row 5 exists throws.
				return "INSERT OR ABORT INTO `CellDetectionLocation` (`id`,`cellLongId`,`lat`,`lon`,`acc`) VALUES (nullif(?, 0),?,?,?,?)";
			}

			@Override
			public void bind(final SupportSQLiteStatement stmt, final CellDetectionLocationDto value) {
				stmt.bindLong(1, value.getId());
				stmt.bindLong(2, value.getCellLocalId());
				stmt.bindDouble(3, value.getLat());
				stmt.bindDouble(4, value.getLon());
				stmt.bindDouble(5, value.getAccuracy());
			}
		};
	}

	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}

	@Override
	public void add(final CellDetectionLocationDto dto) {
		// Throws inside a suspending Room transaction, and beginTransaction also refuses the main
		// thread unless the database allows it.
		database.assertNotSuspendingTransaction();
		database.beginTransaction();
		try {
			insertionAdapter.insert(dto);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	@Override
	public Single<List<CellDetectionLocationDto>> getAll() {
		return select(RoomSQLiteQuery.acquire("SELECT * FROM CellDetectionLocation", 0));
	}

	/**
	 * Returns the points of the cell whose cellLongId equals since.
	 */
	@Override
	public Single<List<CellDetectionLocationDto>> getSince(final long since) {
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
			"SELECT * FROM CellDetectionLocation WHERE cellLongId = ?", 1);
		// since is bound as a parameter rather than pasted into the SQL, and the statement keeps
		// that value for every later subscription.
		_statement.bindLong(1, since);
		return select(_statement);
	}

	/**
	 * The statement is released only in finalize, when the Callable is garbage-collected, so
	 * resubscribing the same Single runs the same query again.
	 */
	private Single<List<CellDetectionLocationDto>> select(final RoomSQLiteQuery _statement) {
		return RxRoom.createSingle(new Callable<List<CellDetectionLocationDto>>() {
				@Override
				public List<CellDetectionLocationDto> call() {
					final Cursor _cursor = DBUtil.query(database, _statement, false, null);
					try {
						final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
						final int _cursorIndexOfCellLongId = CursorUtil.getColumnIndexOrThrow(_cursor, "cellLongId");
						final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
						final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
						final int _cursorIndexOfAcc = CursorUtil.getColumnIndexOrThrow(_cursor, "acc");
						final List<CellDetectionLocationDto> _result = new ArrayList<>(_cursor.getCount());
						while (_cursor.moveToNext()) {
							_result.add(new CellDetectionLocationDto(_cursor.getLong(_cursorIndexOfId),
								_cursor.getLong(_cursorIndexOfCellLongId), _cursor.getDouble(_cursorIndexOfLat),
								_cursor.getDouble(_cursorIndexOfLon), _cursor.getFloat(_cursorIndexOfAcc)));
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
