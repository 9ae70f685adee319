/*
 * Reads and writes rows of the CellLocation table through Room, turning each cursor row into a
 * CellLocation and each CellLocation into bound statement arguments. All writes go through one
 * INSERT OR REPLACE adapter built in the constructor, so storing a row whose cellLongId and
 * locationSource both match an existing row overwrites it. The three read methods share the same
 * row-mapping loop and differ only in their WHERE clause: rows with a NULL lat, all rows, or the
 * rows of one cellLongId. Each read returns a lazy Single that runs its query on subscription,
 * while update writes at once on the calling thread.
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

import cell.model.CellLocation;
import cell.model.LocationSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Works against the RoomDatabase passed in; LocalCellLocationDb_Impl creates one instance per
 * database and hands it out as its EntryStore.
 */
public final class CellLocationDaoImpl implements EntryStore {
	private final RoomDatabase database;
	/**
	 * The same mapper instance serves bind and all three read loops, so a name written by
	 * enumToName is read back through parseEnum of the same object.
	 */
	private final EnumMapper converter = new EnumMapper();
	/**
	 * Holds the insert SQL and the binding rules; Room reuses its compiled statement across calls
	 * to update.
	 */
	private final EntityInsertionAdapter<CellLocation> insertionAdapter;

	public CellLocationDaoImpl(final RoomDatabase database) {
		this.database = database;
		this.insertionAdapter = new EntityInsertionAdapter<CellLocation>(
			database) {
			@Override
			public String createQuery() {
				// With OR REPLACE, a row whose (cellLongId, locationSource) pair already exists is
				// replaced, because that pair is the table's primary key; the same cellLongId with
				// a different source adds a second row. The placeholder order here fixes the bind
				// indexes 1 to 7 below.
				return "INSERT OR REPLACE INTO `CellLocation` (`cellLongId`,`locationSource`,`locationFoundInSource`,`lat`,`lon`,`acc`,`address`) VALUES (?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(final SupportSQLiteStatement stmt,
				final CellLocation value) {
				stmt.bindLong(1, value.getCellLongId());
				// When the mapper gives null, the value is bound as SQL NULL instead of being
				// passed to bindString.
				final String _tmp =
					CellLocationDaoImpl.this.converter.enumToName(
						value.getLocationSource());
				if (_tmp == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, _tmp);
				}
				// The flag is stored as 1 or 0; the read loops turn any nonzero value back into
				// true.
				final int _tmp_1 = value.isValid() ? 1 : 0;
				stmt.bindLong(3, _tmp_1);
				if (value.getLat() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindDouble(4, value.getLat());
				}
				if (value.getLon() == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindDouble(5, value.getLon());
				}
				// Accuracy is bound as a double into the REAL column acc but read back with
				// getFloat, so the value returns at float precision.
				if (value.getAccuracy() == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindDouble(6, value.getAccuracy());
				}
				// getExtra fills the column named address, and the read loops pass that column
				// back as the last constructor argument.
				if (value.getExtra() == null) {
					stmt.bindNull(7);
				} else {
					stmt.bindString(7, value.getExtra());
				}
			}
		};
	}

	/**
	 * Names no type converter classes; the database registers this empty list for EntryStore in
	 * getRequiredTypeConverters.
	 */
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}

	@Override
	public Single<List<CellLocation>> getEntries() {
		final String _sql = "SELECT * FROM CellLocation WHERE lat IS NULL";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		// createSingle calls call() on subscription and emits its list; a query that matches
		// nothing emits an empty list rather than an error.
		return RxRoom.createSingle(new Callable<List<CellLocation>>() {
				@Override
				public List<CellLocation> call() {
					final Cursor _cursor =
						DBUtil.query(database, _statement, false, null);
					try {
						// Columns are found by name, so SELECT * stays correct whatever the
						// table's column order, and a missing column throws instead of filling the
						// wrong field.
						final int _cursorIndexOfCellLongId =
							CursorUtil.getColumnIndexOrThrow(_cursor,
								"cellLongId");
						final int _cursorIndexOfLocationSource =
							CursorUtil.getColumnIndexOrThrow(_cursor,
								"locationSource");
						final int _cursorIndexOfLocationFoundInSource =
							CursorUtil.getColumnIndexOrThrow(_cursor,
								"locationFoundInSource");
						final int _cursorIndexOfLat =
							CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
						final int _cursorIndexOfLon =
							CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
						final int _cursorIndexOfAcc =
							CursorUtil.getColumnIndexOrThrow(_cursor, "acc");
						final int _cursorIndexOfAddress =
							CursorUtil.getColumnIndexOrThrow(_cursor,
								"address");
						// getCount sizes the list to the row count before the loop.
						final List<CellLocation> _result =
							new ArrayList<>(_cursor.getCount());
						while (_cursor.moveToNext()) {
							final long _tmpCellLongId;
							_tmpCellLongId = _cursor.getLong(
								_cursorIndexOfCellLongId);
							final LocationSource _tmpLocationSource;
							final String _tmp;
							// A NULL cell reaches parseEnum as null instead of going through
							// getString.
							if (_cursor.isNull(_cursorIndexOfLocationSource)) {
								_tmp = null;
							} else {
								_tmp = _cursor.getString(
									_cursorIndexOfLocationSource);
							}
							_tmpLocationSource =
								CellLocationDaoImpl.this.converter.parseEnum(
									_tmp);
							final boolean _tmpLocationFoundInSource;
							final int _tmp_1;
							_tmp_1 = _cursor.getInt(
								_cursorIndexOfLocationFoundInSource);
							_tmpLocationFoundInSource = _tmp_1 != 0;
							final Double _tmpLat;
							// Each nullable column is checked with isNull first, because getDouble
							// on a NULL cell returns 0 and would turn a missing latitude into 0.0.
							if (_cursor.isNull(_cursorIndexOfLat)) {
								_tmpLat = null;
							} else {
								_tmpLat = _cursor.getDouble(_cursorIndexOfLat);
							}
							final Double _tmpLon;
							if (_cursor.isNull(_cursorIndexOfLon)) {
								_tmpLon = null;
							} else {
								_tmpLon = _cursor.getDouble(_cursorIndexOfLon);
							}
							final Float _tmpAccuracy;
							if (_cursor.isNull(_cursorIndexOfAcc)) {
								_tmpAccuracy = null;
							} else {
								_tmpAccuracy = _cursor.getFloat(
									_cursorIndexOfAcc);
							}
							final String _tmpExtra;
							if (_cursor.isNull(_cursorIndexOfAddress)) {
								_tmpExtra = null;
							} else {
								_tmpExtra = _cursor.getString(
									_cursorIndexOfAddress);
							}
							// Argument order follows the table's column order: cell id, source,
							// found flag, lat, lon, accuracy, address.
							_result.add(new CellLocation(_tmpCellLongId,
								_tmpLocationSource, _tmpLocationFoundInSource,
								_tmpLat, _tmpLon, _tmpAccuracy, _tmpExtra));
						}
						return _result;
					} finally {
						// Closing in finally releases the cursor even when a column lookup or a
						// conversion throws.
						_cursor.close();
					}
				}

				@Override
				protected void finalize() {
					_statement.release();
				}
			});
	}

	@Override
	public Single<List<CellLocation>> getPending() {
		final String _sql = "SELECT * FROM CellLocation";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		return RxRoom.createSingle(new Callable<List<CellLocation>>() {
				@Override
				public List<CellLocation> call() {
					final Cursor _cursor =
						DBUtil.query(database, _statement, false, null);
					try {
						final int _cursorIndexOfCellLongId =
							CursorUtil.getColumnIndexOrThrow(_cursor,
								"cellLongId");
						final int _cursorIndexOfLocationSource =
							CursorUtil.getColumnIndexOrThrow(_cursor,
								"locationSource");
						final int _cursorIndexOfLocationFoundInSource =
							CursorUtil.getColumnIndexOrThrow(_cursor,
								"locationFoundInSource");
						final int _cursorIndexOfLat =
							CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
						final int _cursorIndexOfLon =
							CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
						final int _cursorIndexOfAcc =
							CursorUtil.getColumnIndexOrThrow(_cursor, "acc");
						final int _cursorIndexOfAddress =
							CursorUtil.getColumnIndexOrThrow(_cursor,
								"address");
						final List<CellLocation> _result =
							new ArrayList<>(_cursor.getCount());
						while (_cursor.moveToNext()) {
							final long _tmpCellLongId;
							_tmpCellLongId = _cursor.getLong(
								_cursorIndexOfCellLongId);
							final LocationSource _tmpLocationSource;
							final String _tmp;
							if (_cursor.isNull(_cursorIndexOfLocationSource)) {
								_tmp = null;
							} else {
								_tmp = _cursor.getString(
									_cursorIndexOfLocationSource);
							}
							_tmpLocationSource =
								CellLocationDaoImpl.this.converter.parseEnum(
									_tmp);
							final boolean _tmpLocationFoundInSource;
							final int _tmp_1;
							_tmp_1 = _cursor.getInt(
								_cursorIndexOfLocationFoundInSource);
							_tmpLocationFoundInSource = _tmp_1 != 0;
							final Double _tmpLat;
							if (_cursor.isNull(_cursorIndexOfLat)) {
								_tmpLat = null;
							} else {
								_tmpLat = _cursor.getDouble(_cursorIndexOfLat);
							}
							final Double _tmpLon;
							if (_cursor.isNull(_cursorIndexOfLon)) {
								_tmpLon = null;
							} else {
								_tmpLon = _cursor.getDouble(_cursorIndexOfLon);
							}
							final Float _tmpAccuracy;
							if (_cursor.isNull(_cursorIndexOfAcc)) {
								_tmpAccuracy = null;
							} else {
								_tmpAccuracy = _cursor.getFloat(
									_cursorIndexOfAcc);
							}
							final String _tmpExtra;
							if (_cursor.isNull(_cursorIndexOfAddress)) {
								_tmpExtra = null;
							} else {
								_tmpExtra = _cursor.getString(
									_cursorIndexOfAddress);
							}
							_result.add(new CellLocation(_tmpCellLongId,
								_tmpLocationSource, _tmpLocationFoundInSource,
								_tmpLat, _tmpLon, _tmpAccuracy, _tmpExtra));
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

	@Override
	public void update(final CellLocation value) {
		// Room check that this blocking write is not made inside a suspending transaction.
		database.assertNotSuspendingTransaction();
		database.beginTransaction();
		try {
			insertionAdapter.insert(value);
			// Without this mark, endTransaction rolls back, so an exception from insert leaves the
			// table unchanged.
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	@Override
	public Single<List<CellLocation>> getEntriesSince(final long id) {
		final String _sql = "SELECT * FROM CellLocation WHERE cellLongId = ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		// The id is bound when the method is called, so the returned Single always queries that
		// one value, however often it is subscribed.
		_statement.bindLong(_argIndex, id);
		return RxRoom.createSingle(new Callable<List<CellLocation>>() {
				@Override
				public List<CellLocation> call() {
					final Cursor _cursor =
						DBUtil.query(database, _statement, false, null);
					try {
						final int _cursorIndexOfCellLongId =
							CursorUtil.getColumnIndexOrThrow(_cursor,
								"cellLongId");
						final int _cursorIndexOfLocationSource =
							CursorUtil.getColumnIndexOrThrow(_cursor,
								"locationSource");
						final int _cursorIndexOfLocationFoundInSource =
							CursorUtil.getColumnIndexOrThrow(_cursor,
								"locationFoundInSource");
						final int _cursorIndexOfLat =
							CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
						final int _cursorIndexOfLon =
							CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
						final int _cursorIndexOfAcc =
							CursorUtil.getColumnIndexOrThrow(_cursor, "acc");
						final int _cursorIndexOfAddress =
							CursorUtil.getColumnIndexOrThrow(_cursor,
								"address");
						final List<CellLocation> _result =
							new ArrayList<>(_cursor.getCount());
						while (_cursor.moveToNext()) {
							final long _tmpCellLongId;
							_tmpCellLongId = _cursor.getLong(
								_cursorIndexOfCellLongId);
							final LocationSource _tmpLocationSource;
							final String _tmp;
							if (_cursor.isNull(_cursorIndexOfLocationSource)) {
								_tmp = null;
							} else {
								_tmp = _cursor.getString(
									_cursorIndexOfLocationSource);
							}
							_tmpLocationSource =
								CellLocationDaoImpl.this.converter.parseEnum(
									_tmp);
							final boolean _tmpLocationFoundInSource;
							final int _tmp_1;
							_tmp_1 = _cursor.getInt(
								_cursorIndexOfLocationFoundInSource);
							_tmpLocationFoundInSource = _tmp_1 != 0;
							final Double _tmpLat;
							if (_cursor.isNull(_cursorIndexOfLat)) {
								_tmpLat = null;
							} else {
								_tmpLat = _cursor.getDouble(_cursorIndexOfLat);
							}
							final Double _tmpLon;
							if (_cursor.isNull(_cursorIndexOfLon)) {
								_tmpLon = null;
							} else {
								_tmpLon = _cursor.getDouble(_cursorIndexOfLon);
							}
							final Float _tmpAccuracy;
							if (_cursor.isNull(_cursorIndexOfAcc)) {
								_tmpAccuracy = null;
							} else {
								_tmpAccuracy = _cursor.getFloat(
									_cursorIndexOfAcc);
							}
							final String _tmpExtra;
							if (_cursor.isNull(_cursorIndexOfAddress)) {
								_tmpExtra = null;
							} else {
								_tmpExtra = _cursor.getString(
									_cursorIndexOfAddress);
							}
							_result.add(new CellLocation(_tmpCellLongId,
								_tmpLocationSource, _tmpLocationFoundInSource,
								_tmpLat, _tmpLon, _tmpAccuracy, _tmpExtra));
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
