/*
 * Room database with three tables, Cell, CellLocation and CellDetectionLocation, at schema version
 * 1, handing out one DAO object per table. On open, Room drives the delegate built in
 * createOpenHelper: it creates the tables in a new file, checks existing tables against the
 * expected column layout, and on success stores the open connection and starts invalidation
 * tracking. The DAO getters build their objects lazily on first call and share them afterwards,
 * each given this database so its queries and transactions run through it.
 * createInvalidationTracker lists the same three tables, so observers are told when any of them
 * changes.
 */
package ru.zenlafen.eagle.feature.cells_verification.impl.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.CellDaoImpl;
import app.data.CellDetectionLocationDaoImpl;
import app.data.CellLocationDaoImpl;
import app.data.CounterStore;
import app.data.EntryStore;
import app.data.RecordStore;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LocalCellLocationDb_Impl extends LocalCellLocationDb {
	/**
	 * Volatile so that a DAO assigned inside the synchronized block is seen fully built by threads
	 * that read the field without locking.
	 */
	private volatile CounterStore _cellDao;

	private volatile EntryStore _cellLocationDao;

	private volatile RecordStore _cellDetectionLocationDao;

	@Override
	protected SupportSQLiteOpenHelper createOpenHelper(
		final DatabaseConfiguration config) {
		// Version 1 is the schema version Room compares with the file's stored version to choose
		// between creating, migrating or just opening.
		final SupportSQLiteOpenHelper.Callback _openCallback =
			new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
				@Override
				public void createAllTables(final SupportSQLiteDatabase _db) {
					// Column names, types, NOT NULL flags and keys here must agree with the
					// TableInfo expected in onValidateSchema, which Room uses to check the file.
					_db.execSQL(
						"CREATE TABLE IF NOT EXISTS `Cell` (`longCellId` INTEGER NOT NULL, `type` TEXT NOT NULL, `mnc` INTEGER NOT NULL, `mcc` INTEGER NOT NULL, `lac` INTEGER NOT NULL, `cid` INTEGER NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`longCellId`))");
					// The composite key (cellLongId, locationSource) is what lets the DAO's INSERT
					// OR REPLACE keep one row per source for each cell.
					_db.execSQL(
						"CREATE TABLE IF NOT EXISTS `CellLocation` (`cellLongId` INTEGER NOT NULL, `locationSource` TEXT NOT NULL, `locationFoundInSource` INTEGER NOT NULL, `lat` REAL, `lon` REAL, `acc` REAL, `address` TEXT, PRIMARY KEY(`cellLongId`, `locationSource`))");
					// AUTOINCREMENT keeps id values from being reused after rows are deleted.
					_db.execSQL(
						"CREATE TABLE IF NOT EXISTS `CellDetectionLocation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cellLongId` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `acc` REAL NOT NULL)");
					_db.execSQL(
						"CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
					// This row stores the identity hash that RoomOpenHelper compares on each open
					// with the first hash passed to it below; if they differ, the open fails.
					_db.execSQL(
						"INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9908e60226205d07638bc728c8e95b5b')");
				}

				@Override
				public void dropAllTables(final SupportSQLiteDatabase _db) {
					// Runs only during a destructive migration; registered callbacks are told
					// afterwards through onDestructiveMigration.
					_db.execSQL("DROP TABLE IF EXISTS `Cell`");
					_db.execSQL("DROP TABLE IF EXISTS `CellLocation`");
					_db.execSQL(
						"DROP TABLE IF EXISTS `CellDetectionLocation`");
					if (mCallbacks != null) {
						for (int _i = 0, _size = mCallbacks.size();
							_i < _size; _i++) {
							mCallbacks.get(_i).onDestructiveMigration(_db);
						}
					}
				}

				@Override
				public void onCreate(final SupportSQLiteDatabase _db) {
					if (mCallbacks != null) {
						for (int _i = 0, _size = mCallbacks.size();
							_i < _size; _i++) {
							mCallbacks.get(_i).onCreate(_db);
						}
					}
				}

				@Override
				public void onOpen(final SupportSQLiteDatabase _db) {
					// Stores the opened connection on the database object before invalidation
					// tracking starts and before callbacks see the database.
					mDatabase = _db;
					internalInitInvalidationTracker(_db);
					if (mCallbacks != null) {
						for (int _i = 0, _size = mCallbacks.size();
							_i < _size; _i++) {
							mCallbacks.get(_i).onOpen(_db);
						}
					}
				}

				@Override
				public void onPreMigrate(final SupportSQLiteDatabase db) {
					// Removes Room's FTS sync triggers before any migration steps run.
					DBUtil.dropFtsSyncTriggers(db);
				}

				@Override
				public void onPostMigrate(final SupportSQLiteDatabase db) {
				}

				@Override
				public RoomOpenHelper.ValidationResult onValidateSchema(
					final SupportSQLiteDatabase _db) {
					// Each Column gives name, SQL type, NOT NULL flag and position in the primary
					// key, where 0 means not part of the key.
					final HashMap<String, TableInfo.Column> _columnsCell =
						new HashMap<String, TableInfo.Column>(7);
					_columnsCell.put("longCellId",
						new TableInfo.Column("longCellId", "INTEGER", true, 1,
							null, TableInfo.CREATED_FROM_ENTITY));
					_columnsCell.put("type",
						new TableInfo.Column("type", "TEXT", true, 0, null,
							TableInfo.CREATED_FROM_ENTITY));
					_columnsCell.put("mnc",
						new TableInfo.Column("mnc", "INTEGER", true, 0, null,
							TableInfo.CREATED_FROM_ENTITY));
					_columnsCell.put("mcc",
						new TableInfo.Column("mcc", "INTEGER", true, 0, null,
							TableInfo.CREATED_FROM_ENTITY));
					_columnsCell.put("lac",
						new TableInfo.Column("lac", "INTEGER", true, 0, null,
							TableInfo.CREATED_FROM_ENTITY));
					_columnsCell.put("cid",
						new TableInfo.Column("cid", "INTEGER", true, 0, null,
							TableInfo.CREATED_FROM_ENTITY));
					_columnsCell.put("json",
						new TableInfo.Column("json", "TEXT", true, 0, null,
							TableInfo.CREATED_FROM_ENTITY));
					final HashSet<TableInfo.ForeignKey> _foreignKeysCell =
						new HashSet<TableInfo.ForeignKey>(0);
					final HashSet<TableInfo.Index> _indicesCell =
						new HashSet<TableInfo.Index>(0);
					final TableInfo _infoCell =
						new TableInfo("Cell", _columnsCell, _foreignKeysCell,
							_indicesCell);
					final TableInfo _existingCell =
						TableInfo.read(_db, "Cell");
					// TableInfo equality compares columns, foreign keys and indices; any
					// difference returns a failed result whose message shows expected and found
					// layouts, and Room turns it into an exception.
					if (!_infoCell.equals(_existingCell)) {
						return new RoomOpenHelper.ValidationResult(false,
							"Cell(ru.zenlafen.eagle.feature.cells_verification.impl.db.models.CellDto).\n"
								+ " Expected:\n" + _infoCell + "\n"
								+ " Found:\n" + _existingCell);
					}
					final HashMap<String, TableInfo.Column> _columnsCellLocation =
						new HashMap<String, TableInfo.Column>(7);
					// Key positions 1 and 2 mirror PRIMARY KEY(cellLongId, locationSource) in
					// createAllTables; swapping them would fail validation against tables created
					// there.
					_columnsCellLocation.put("cellLongId",
						new TableInfo.Column("cellLongId", "INTEGER", true, 1,
							null, TableInfo.CREATED_FROM_ENTITY));
					_columnsCellLocation.put("locationSource",
						new TableInfo.Column("locationSource", "TEXT", true, 2,
							null, TableInfo.CREATED_FROM_ENTITY));
					_columnsCellLocation.put("locationFoundInSource",
						new TableInfo.Column("locationFoundInSource",
							"INTEGER", true, 0, null,
							TableInfo.CREATED_FROM_ENTITY));
					// lat, lon and acc are nullable in CellLocation, matching the DAO's isNull
					// checks, while CellDetectionLocation below declares the same three columns
					// NOT NULL.
					_columnsCellLocation.put("lat",
						new TableInfo.Column("lat", "REAL", false, 0, null,
							TableInfo.CREATED_FROM_ENTITY));
					_columnsCellLocation.put("lon",
						new TableInfo.Column("lon", "REAL", false, 0, null,
							TableInfo.CREATED_FROM_ENTITY));
					_columnsCellLocation.put("acc",
						new TableInfo.Column("acc", "REAL", false, 0, null,
							TableInfo.CREATED_FROM_ENTITY));
					_columnsCellLocation.put("address",
						new TableInfo.Column("address", "TEXT", false, 0,
							null, TableInfo.CREATED_FROM_ENTITY));
					final HashSet<TableInfo.ForeignKey> _foreignKeysCellLocation =
						new HashSet<TableInfo.ForeignKey>(0);
					final HashSet<TableInfo.Index> _indicesCellLocation =
						new HashSet<TableInfo.Index>(0);
					final TableInfo _infoCellLocation = new TableInfo(
						"CellLocation", _columnsCellLocation,
						_foreignKeysCellLocation, _indicesCellLocation);
					final TableInfo _existingCellLocation =
						TableInfo.read(_db, "CellLocation");
					if (!_infoCellLocation.equals(_existingCellLocation)) {
						return new RoomOpenHelper.ValidationResult(false,
							"CellLocation(ru.zenlafen.eagle.feature.cells_verification.impl.db.models.CellLocationDto).\n"
								+ " Expected:\n" + _infoCellLocation + "\n"
								+ " Found:\n" + _existingCellLocation);
					}
					final HashMap<String, TableInfo.Column> _columnsCellDetectionLocation =
						new HashMap<String, TableInfo.Column>(5);
					// id is the only key column, with position 1, matching its INTEGER PRIMARY KEY
					// AUTOINCREMENT declaration.
					_columnsCellDetectionLocation.put("id",
						new TableInfo.Column("id", "INTEGER", true, 1, null,
							TableInfo.CREATED_FROM_ENTITY));
					_columnsCellDetectionLocation.put("cellLongId",
						new TableInfo.Column("cellLongId", "INTEGER", true, 0,
							null, TableInfo.CREATED_FROM_ENTITY));
					_columnsCellDetectionLocation.put("lat",
						new TableInfo.Column("lat", "REAL", true, 0, null,
							TableInfo.CREATED_FROM_ENTITY));
					_columnsCellDetectionLocation.put("lon",
						new TableInfo.Column("lon", "REAL", true, 0, null,
							TableInfo.CREATED_FROM_ENTITY));
					_columnsCellDetectionLocation.put("acc",
						new TableInfo.Column("acc", "REAL", true, 0, null,
							TableInfo.CREATED_FROM_ENTITY));
					final HashSet<TableInfo.ForeignKey> _foreignKeysCellDetectionLocation =
						new HashSet<TableInfo.ForeignKey>(0);
					final HashSet<TableInfo.Index> _indicesCellDetectionLocation =
						new HashSet<TableInfo.Index>(0);
					final TableInfo _infoCellDetectionLocation =
						new TableInfo("CellDetectionLocation",
							_columnsCellDetectionLocation,
							_foreignKeysCellDetectionLocation,
							_indicesCellDetectionLocation);
					final TableInfo _existingCellDetectionLocation = TableInfo
						.read(_db, "CellDetectionLocation");
					if (!_infoCellDetectionLocation
						.equals(_existingCellDetectionLocation)) {
						return new RoomOpenHelper.ValidationResult(false,
							"CellDetectionLocation(ru.zenlafen.eagle.feature.cells_verification.impl.db.models.CellDetectionLocationDto).\n"
								+ " Expected:\n"
								+ _infoCellDetectionLocation + "\n"
								+ " Found:\n"
								+ _existingCellDetectionLocation);
					}
					// Reached only when all three tables match their expected layouts.
					return new RoomOpenHelper.ValidationResult(true, null);
				}
			}, "9908e60226205d07638bc728c8e95b5b",
				"cb09913ff3af9e8a47b146d59c54080a");
		// The configuration carries the name from Room's settings and the callback above; the
		// factory chosen in that configuration builds the actual SQLite helper.
		final SupportSQLiteOpenHelper.Configuration _sqliteConfig =
			SupportSQLiteOpenHelper.Configuration.builder(config.context)
				.name(config.name).callback(_openCallback).build();
		final SupportSQLiteOpenHelper _helper =
			config.sqliteOpenHelperFactory.create(_sqliteConfig);
		return _helper;
	}

	@Override
	protected InvalidationTracker createInvalidationTracker() {
		// Both maps are empty: no FTS shadow tables and no views have to be mapped to base tables.
		final HashMap<String, String> _shadowTablesMap =
			new HashMap<String, String>(0);
		final HashMap<String, Set<String>> _viewTables =
			new HashMap<String, Set<String>>(0);
		// These table names must match the ones in createAllTables so change notifications cover
		// every table.
		return new InvalidationTracker(this, _shadowTablesMap, _viewTables,
			"Cell", "CellLocation", "CellDetectionLocation");
	}

	@Override
	public List<Migration> getAutoMigrations(
		final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
		// No auto migrations are declared for this database.
		return Arrays.asList();
	}

	@Override
	public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
		final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet =
			new HashSet<Class<? extends AutoMigrationSpec>>();
		return _autoMigrationSpecsSet;
	}

	@Override
	protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		final Map<Class<?>, List<Class<?>>> _typeConvertersMap =
			new HashMap<Class<?>, List<Class<?>>>();
		// Maps each DAO interface to the converter classes its implementation needs;
		// CellLocationDaoImpl contributes an empty list.
		_typeConvertersMap.put(CounterStore.class,
			CellDaoImpl.getRequiredConverters());
		_typeConvertersMap.put(EntryStore.class,
			CellLocationDaoImpl.getRequiredConverters());
		_typeConvertersMap.put(RecordStore.class,
			CellDetectionLocationDaoImpl.getRequiredConverters());
		return _typeConvertersMap;
	}

	@Override
	public CounterStore getCellDao() {
		if (_cellDao != null) {
			return _cellDao;
		} else {
			synchronized (this) {
				if (_cellDao == null) {
					_cellDao = new CellDaoImpl(this);
				}
				return _cellDao;
			}
		}
	}

	@Override
	public RecordStore getCellDetectionLocationDao() {
		if (_cellDetectionLocationDao != null) {
			return _cellDetectionLocationDao;
		} else {
			synchronized (this) {
				if (_cellDetectionLocationDao == null) {
					_cellDetectionLocationDao =
						new CellDetectionLocationDaoImpl(this);
				}
				return _cellDetectionLocationDao;
			}
		}
	}

	@Override
	public EntryStore getCellLocationDao() {
		if (_cellLocationDao != null) {
			return _cellLocationDao;
		} else {
			synchronized (this) {
				if (_cellLocationDao == null) {
					_cellLocationDao = new CellLocationDaoImpl(this);
				}
				return _cellLocationDao;
			}
		}
	}
}
