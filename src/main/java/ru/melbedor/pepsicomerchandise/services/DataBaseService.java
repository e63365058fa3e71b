/*
 * Keeps the app's catalogue in a local SQLite file and replaces or extends it from server dumps
 * held as UpdateInfoPresenter objects. resetDb drives each update: it drops the old file, records
 * the new dump id and time in shared preferences (which also decide the file name), builds the
 * schema with Flyway, then writes every presenter list through Cupboard. An incremental dump goes
 * into a separate file that mergeDb then copies into the full database through an ATTACH.
 * backupDb, restoreBackupDb and cleanBackupDb keep one copy of the full file and of its
 * preferences, so an interrupted update can be rolled back.
 */
package ru.melbedor.pepsicomerchandise.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.CupboardBuilder;
import nl.qbusict.cupboard.DatabaseCompartment;

import org.flywaydb.core.Flyway;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.melbedor.Utils;
import ru.melbedor.pepsicomerchandise.entity.Album;
import ru.melbedor.pepsicomerchandise.entity.AlbumImage;
import ru.melbedor.pepsicomerchandise.entity.Assortment;
import ru.melbedor.pepsicomerchandise.entity.ComboOffer;
import ru.melbedor.pepsicomerchandise.entity.CompanyInfo;
import ru.melbedor.pepsicomerchandise.entity.Equipment;
import ru.melbedor.pepsicomerchandise.entity.Equipment2SaleChannel;
import ru.melbedor.pepsicomerchandise.entity.EquipmentComment;
import ru.melbedor.pepsicomerchandise.entity.Layout;
import ru.melbedor.pepsicomerchandise.entity.Logistic;
import ru.melbedor.pepsicomerchandise.entity.Product2SaleChannel;
import ru.melbedor.pepsicomerchandise.entity.ProductGroup;
import ru.melbedor.pepsicomerchandise.entity.ProductGroup2Product;
import ru.melbedor.pepsicomerchandise.entity.ProductGroup2SaleChannel;
import ru.melbedor.pepsicomerchandise.entity.SaleChannel2Layout;
import ru.melbedor.pepsicomerchandise.entity.SalesChannel;
import ru.melbedor.pepsicomerchandise.entity.ScoreCardGallery;
import ru.melbedor.pepsicomerchandise.entity.Theory;
import ru.melbedor.pepsicomerchandise.json.AlbumItemPresenter;
import ru.melbedor.pepsicomerchandise.json.AlbumPresenter;
import ru.melbedor.pepsicomerchandise.json.AssortmentPresenter;
import ru.melbedor.pepsicomerchandise.json.ComboOfferPresenter;
import ru.melbedor.pepsicomerchandise.json.CompanyInformationPresenter;
import ru.melbedor.pepsicomerchandise.json.Equipment2SaleChannelPresenter;
import ru.melbedor.pepsicomerchandise.json.EquipmentPresenter;
import ru.melbedor.pepsicomerchandise.json.LayoutPresenter;
import ru.melbedor.pepsicomerchandise.json.LogisticPresenter;
import ru.melbedor.pepsicomerchandise.json.Product2SaleChannelPresenter;
import ru.melbedor.pepsicomerchandise.json.ProductGroup2ProductPresenter;
import ru.melbedor.pepsicomerchandise.json.ProductGroup2SaleChannelPresenter;
import ru.melbedor.pepsicomerchandise.json.ProductGroupPresenter;
import ru.melbedor.pepsicomerchandise.json.SaleChannel2LayoutPresenter;
import ru.melbedor.pepsicomerchandise.json.SaleChannelPresenter;
import ru.melbedor.pepsicomerchandise.json.ScoreCardGalleryPresenter;
import ru.melbedor.pepsicomerchandise.json.TheoryPresenter;
import ru.melbedor.pepsicomerchandise.json.UpdateInfoPresenter;
import ru.melbedor.pepsicomerchandise.restapi.MerchandiseRestService;

@Singleton
public class DataBaseService {
    /**
     * Shared-preference keys. All of them are written with putLong, which copyPreferences relies
     * on.
     */
    private static final String FULL_DUMP_ID_NAME = "FULL_DUMP_ID";
    private static final String INC_DUMP_ID_NAME = "INC_DUMP_ID";
    private static final String INC_DATABASE_UPDATE_DATE = "INC_DATABASE_UPDATE_DATE";
    /**
     * File names are built as prefix + dump id + "_" + creation time in milliseconds, so each
     * reset gets a new file name.
     */
    private static final String DATABASE_NAME_PREFIX = "pepsico_db_full_";
    private static final String INC_DATABASE_NAME_PREFIX = "pepsico_db_inc_";
    private static final String DATABASE_UPDATE_DATE = "DATABASE_UPDATE_DATE";
    private static final String SHARED_PREFERENCES_NAME = "ru.melbedor.pepsicomerchandise.DataBaseService";
    private static final Logger LOG = LoggerFactory.getLogger(DataBaseService.class);
    private final Cupboard cupboard;
    private final Context context;
    /**
     * Opened lazily by getSQLiteDatabase and set back to null after close, so the next access
     * reopens under whatever name the preferences then give.
     */
    private volatile SQLiteDatabase sqLiteDatabase;
    private volatile SQLiteDatabase incSqLiteDatabase;

    @Inject
    DataBaseService(Context context) {
        this.context = context;
        // Each entity class must be registered here before a DatabaseCompartment can put or query
        // it; useAnnotations lets the entities steer the column mapping through annotations.
        cupboard = new CupboardBuilder().useAnnotations().build();
        cupboard.register(Theory.class);
        cupboard.register(CompanyInfo.class);
        cupboard.register(Logistic.class);
        cupboard.register(SalesChannel.class);
        cupboard.register(ComboOffer.class);
        cupboard.register(Equipment.class);
        cupboard.register(EquipmentComment.class);
        cupboard.register(Assortment.class);
        cupboard.register(Layout.class);
        cupboard.register(ProductGroup.class);
        cupboard.register(ScoreCardGallery.class);
        cupboard.register(SaleChannel2Layout.class);
        cupboard.register(Equipment2SaleChannel.class);
        cupboard.register(ProductGroup2Product.class);
        cupboard.register(ProductGroup2SaleChannel.class);
        cupboard.register(AlbumImage.class);
        cupboard.register(Product2SaleChannel.class);
        cupboard.register(Album.class);
    }

    /**
     * Flyway works over JDBC, so the path comes in as a "jdbc:sqlite:" URL with an empty user and
     * password; migrate returns how many migrations it applied, which is 0 when the schema is
     * already current.
     */
    private void createDatabaseWithNewSchema(String dataSourcePath) {
        Flyway flyway = new Flyway();
        flyway.setDataSource(dataSourcePath, "", "");
        int countOfAppliedMigrations = flyway.migrate();
        LOG.error("apply migrations `{}`", countOfAppliedMigrations);
    }

    /**
     * Synchronized with restoreBackupDb and the lazy openers, so a reset never races a restore on
     * the same connection fields. An update type other than "FULL" or "INCREMENTAL" does nothing.
     */
    public synchronized void resetDb(MerchandiseRestService.UpdateInfo updateInfo, UpdateInfoPresenter updateInfoPresenter) {
        Date databaseCreationDate = new Date();
        LOG.error("resetDb to `{}` / `{}`", updateInfo.id, databaseCreationDate);
        if ("FULL".equals(updateInfo.getType())) {
            if (databaseExist()) {
                // The connection is closed and cleared before the files go away; the folder is
                // taken from the old name while the preferences still hold it.
                getSQLiteDatabase().close();
                sqLiteDatabase = null;
                // The pattern leaves out names ending in "_backup", so the copy made by backupDb
                // survives the reset.
                Utils.deleteFilesInDirectory(context.getDatabasePath(getDatabaseName()).getParent(), ".*" + DATABASE_NAME_PREFIX + ".*(?<!_backup)$.*");
            }
            // This must come before getDatasourcePath, because getSQLiteDatabase opens the file
            // under the name read back from these preferences. For example, id 42 at time
            // 1500000000000 gives "pepsico_db_full_42_1500000000000".
            setAndSaveDatabaseName(updateInfo.id, databaseCreationDate);
            createDatabaseWithNewSchema(getDatasourcePath());
            updateDb(updateInfoPresenter, getDatabaseCompartment());
            scheduleOldDatabasesCleanup(updateInfo);
        } else if ("INCREMENTAL".equals(updateInfo.getType())) {
            if (incDatabaseExist()) {
                getIncSQLiteDatabase().close();
                incSqLiteDatabase = null;
                // Incremental files sit in the same folder as the full one, so the full database's
                // path gives the folder.
                Utils.deleteFilesInDirectory(context.getDatabasePath(getDatabaseName()).getParent(), ".*" + INC_DATABASE_NAME_PREFIX + ".*");
            }
            setAndSaveIncDatabaseName(updateInfo.id, databaseCreationDate);
            createDatabaseWithNewSchema(getIncDatasourcePath());
            updateDb(updateInfoPresenter, cupboard.withDatabase(getIncSQLiteDatabase()));
            // Runs only after the incremental file is filled, since the merge copies whatever rows
            // that file holds.
            mergeDb();
            scheduleOldDatabasesCleanup(updateInfo);
        }
    }

    /**
     * Writes each presenter list into the given compartment, one put per row, without a
     * transaction of its own. Only the product-group/sale-channel list and the album list are
     * checked for null; any other list that is null throws a NullPointerException.
     */
    public void updateDb(UpdateInfoPresenter updateInfoPresenter, DatabaseCompartment compartment) {
        // Serial saving
        for (TheoryPresenter theoryPresenter : updateInfoPresenter.getTheory()) {
            Theory theoryEntity = new Theory(theoryPresenter);
            compartment.put(theoryEntity);
        }
        for (CompanyInformationPresenter companyInformationPresenter : updateInfoPresenter.getCompanyInformation()) {
            CompanyInfo companyInfo = new CompanyInfo(companyInformationPresenter);
            compartment.put(companyInfo);
        }
        for (LogisticPresenter logisticPresenter : updateInfoPresenter.getLogistics()) {
            Logistic logistic = new Logistic(logisticPresenter);
            compartment.put(logistic);
        }
        for (SaleChannelPresenter saleChannelPresenter : updateInfoPresenter.getSaleChannels()) {
            SalesChannel salesChannel = new SalesChannel(saleChannelPresenter);
            compartment.put(salesChannel);
        }
        for (ComboOfferPresenter comboOfferPresenter : updateInfoPresenter.getComboOffers()) {
            ComboOffer comboOffer = new ComboOffer(comboOfferPresenter);
            compartment.put(comboOffer);
        }
        for (EquipmentPresenter equipmentPresenter : updateInfoPresenter.getEquipments()) {
            Equipment equipment = new Equipment(equipmentPresenter);
            compartment.put(equipment);
            for (EquipmentPresenter.CommentPresenter commentPresenter : equipmentPresenter.getComments()) {
                // Each comment row is tied to the equipment just stored, through that entity's id.
                EquipmentComment equipmentComment = new EquipmentComment(equipment.getId(), commentPresenter);
                compartment.put(equipmentComment);
            }
        }
        for (AssortmentPresenter assortmentPresenter : updateInfoPresenter.getProducts()) {
            Assortment assortment = new Assortment(assortmentPresenter);
            compartment.put(assortment);
        }
        for (LayoutPresenter layoutPresenter : updateInfoPresenter.getLayouts()) {
            Layout layout = new Layout(layoutPresenter);
            compartment.put(layout);
        }
        for (ProductGroupPresenter productGroupPresenter : updateInfoPresenter.getProductGroups()) {
            ProductGroup productGroup = new ProductGroup(productGroupPresenter);
            compartment.put(productGroup);
        }
        for (ScoreCardGalleryPresenter scoreCardGalleryPresenter : updateInfoPresenter.getScoreCardGalleryItems()) {
            ScoreCardGallery scoreCardGallery = new ScoreCardGallery(scoreCardGalleryPresenter);
            compartment.put(scoreCardGallery);
        }
        for (SaleChannel2LayoutPresenter saleChannel2LayoutPresenter : updateInfoPresenter.getSaleChannelLayout()) {
            SaleChannel2Layout saleChannel2Layout = new SaleChannel2Layout(saleChannel2LayoutPresenter);
            compartment.put(saleChannel2Layout);
        }
        for (Equipment2SaleChannelPresenter equipment2SaleChannelPresenter : updateInfoPresenter.getEquipmentSaleChannel()) {
            Equipment2SaleChannel equipment2SaleChannel = new Equipment2SaleChannel(equipment2SaleChannelPresenter);
            compartment.put(equipment2SaleChannel);
        }
        for (ProductGroup2ProductPresenter productGroup2ProductPresenter : updateInfoPresenter.getProductGroupProducts()) {
            ProductGroup2Product productGroup2Product = new ProductGroup2Product(productGroup2ProductPresenter);
            compartment.put(productGroup2Product);
        }
        if (updateInfoPresenter.getProductGroupsSaleChannels() != null) {
            for (ProductGroup2SaleChannelPresenter productGroup2SaleChannelPresenter : updateInfoPresenter.getProductGroupsSaleChannels()) {
                ProductGroup2SaleChannel productGroup2SaleChannel = new ProductGroup2SaleChannel(productGroup2SaleChannelPresenter);
                compartment.put(productGroup2SaleChannel);
            }
        }
        for (Product2SaleChannelPresenter product2SaleChannelPresenter : updateInfoPresenter.getProductSaleChannel()) {
            Product2SaleChannel product2SaleChannel = new Product2SaleChannel(product2SaleChannelPresenter);
            compartment.put(product2SaleChannel);
        }
        if (updateInfoPresenter.getAlbums() != null) {
            for (AlbumPresenter albumPresenter : updateInfoPresenter.getAlbums()) {
                Album album = new Album(albumPresenter);
                compartment.put(album);
            }
            // Album items are read only when the album list is present.
            for (AlbumItemPresenter albumItemPresenter : updateInfoPresenter.getAlbumItems()) {
                AlbumImage albumImage = new AlbumImage(albumItemPresenter);
                compartment.put(albumImage);
            }
        }
    }

    /**
     * Works on a single connection: the incremental file is attached to the full one as Inc_DB, so
     * one SQL statement can copy across. Both files are built by the same migrations, so each
     * table of the full database also exists in Inc_DB. Empty tables, android_metadata and
     * Flyway's schema_version are skipped.
     */
    public void mergeDb() {
        SQLiteDatabase fullDb = getSQLiteDatabase();
        SQLiteDatabase incDb = getIncSQLiteDatabase();
        fullDb.execSQL("ATTACH DATABASE '" + incDb.getPath() + "' AS Inc_DB");
        // retrieve whole table list from "sqlite_master"
        Cursor tableCursor = fullDb.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
        // copy every non-empty table of the incremental database into the full one
        if (tableCursor.moveToFirst()) {
            do {
                String tableName = tableCursor.getString(tableCursor.getColumnIndex("name"));
                // The row count runs before the name checks, so it is also issued against the
                // skipped system tables.
                Cursor emptyCursor = fullDb.rawQuery("SELECT count(*) FROM Inc_DB." + tableName, null);
                emptyCursor.moveToNext();
                if (emptyCursor.getInt(0) > 0 && !"android_metadata".equals(tableName) && !"schema_version".equals(tableName)) {
                    // Rows whose key already exists are replaced and new rows are added.
                    insertOrReplace(fullDb, tableName);
                    Cursor columnCursor = fullDb.rawQuery("PRAGMA table_info(" + tableName + ")", null);
                    columnCursor.moveToFirst();
                    if (!"_id".equals(columnCursor.getString(1))) {
                        List<String> columns = new ArrayList<>();
                        columns.add(columnCursor.getString(1));
                        while (columnCursor.moveToNext()) {
                            String columnName = columnCursor.getString(1);
                            columns.add(columnName);
                        }
                        dropAndCreateTable(fullDb, tableName, columns);
                    }
                    columnCursor.close();
                }
                emptyCursor.close();
            } while (tableCursor.moveToNext());
            tableCursor.close();
        }
        try {
            // Errors during the detach are only printed, so the merge still counts as done.
            fullDb.execSQL("DETACH DATABASE Inc_DB");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes one copy of the current full file next to it with "_backup" appended, and a copy of
     * the preferences. An existing backup is never overwritten, so repeated calls keep the oldest
     * state until cleanBackupDb runs.
     */
    public void backupDb() {
        if (databaseExist()) {
            File backupDb = new File(context.getDatabasePath(getDatabaseName()) + "_backup");
            if (!backupDb.exists()) {
                Utils.copy(context.getDatabasePath(getDatabaseName()), backupDb);
                copyPreferences(getSharedPreferences(), getBackupSharedPreferences());
            }
        }
    }

    /**
     * Puts back the backed-up database under its own name, with the dump ids and dates it had,
     * whatever names the interrupted update had switched to.
     */
    public synchronized void restoreBackupDb() {
        // The name comes from the backup preferences, because the live ones may already point to
        // the new dump's file.
        String backupName = getDatabaseName(getBackupSharedPreferences());
        if (backupName != null) {
            File oldName = context.getDatabasePath(backupName);
            File backupDb = new File(oldName + "_backup");
            if (backupDb.exists()) {
                // Both connections are closed before their files are deleted or replaced; the null
                // fields make the next access reopen under the restored name.
                if (sqLiteDatabase != null) {
                    sqLiteDatabase.close();
                    sqLiteDatabase = null;
                }
                if (incSqLiteDatabase != null) {
                    incSqLiteDatabase.close();
                    incSqLiteDatabase = null;
                }
                Utils.deleteFilesInDirectory(oldName.getParent(), ".*" + DATABASE_NAME_PREFIX + ".*(?<!_backup)$.*");
                backupDb.renameTo(oldName);
                // Copying the backed-up preferences makes getDatabaseName produce the backup's old
                // name again, which now matches the renamed file.
                copyPreferences(getBackupSharedPreferences(), getSharedPreferences());
            }
        }
    }

    public void cleanBackupDb() {
        // Removes every file whose name contains the full-database prefix and ends in "_backup".
        Utils.deleteFilesInDirectory(context.getDatabasePath(getDatabaseName()).getParent(), ".*" + DATABASE_NAME_PREFIX + ".*_backup");
    }

    /**
     * The loop rewrites the given list in place: each entry i is replaced with "name Integer". The
     * list's string form, with its brackets stripped, then serves as the column list, e.g. [a, b]
     * gives "a Integer, b Integer". The table is dropped and created again with every column typed
     * Integer, then refilled with the rows in Inc_DB.
     */
    private void dropAndCreateTable(SQLiteDatabase db, String table, List<String> columns) {
        List<String> columnsWithType = columns;
        for (int i = 0; i < columns.size(); i++) {
            columnsWithType.add(i, columns.get(i) + " Integer");
            columnsWithType.remove(i + 1);
        }
        String columnsWithTypeString = columnsWithType.toString().replace("[", "").replace("]", "").trim();
        db.execSQL("DROP TABLE " + table);
        db.execSQL("CREATE TABLE " + table + " (" + columnsWithTypeString + ")");
        db.execSQL("INSERT INTO " + table + " SELECT * FROM Inc_DB." + table);
    }

    private void insertOrReplace(SQLiteDatabase db, String table) {
        // The copy runs in its own transaction. endTransaction in finally commits only if
        // setTransactionSuccessful was reached, so a failing insert rolls back and the exception
        // still reaches mergeDb.
        db.beginTransaction();
        try {
            db.execSQL("INSERT OR REPLACE INTO " + table + " SELECT * FROM Inc_DB." + table);
            // считаем транзакцию успешной
            db.setTransactionSuccessful();
        } catch (Exception e) {
            //обработка ошибки
            Log.w("Exception in insert: ", e);
            throw e;
        } finally {
            // заканчиваем транзакцию
            db.endTransaction();
        }
    }

    private void scheduleOldDatabasesCleanup(MerchandiseRestService.UpdateInfo updateInfo) {
        // Deletes the update's download folder right away, once its data has been written.
        Utils.deleteDirectory(updateInfo.getFolder(context));
    }

    public DatabaseCompartment getDatabaseCompartment() {
        return cupboard.withDatabase(getSQLiteDatabase());
    }

    /**
     * Returns -1 when no full dump has been recorded.
     */
    public Long getFullDumpId() {
        return getSharedPreferences().getLong(FULL_DUMP_ID_NAME, -1);
    }

    private Long getIncDumpId() {
        return getSharedPreferences().getLong(INC_DUMP_ID_NAME, -1);
    }

    public Long getLastDumpId() {
        // Picks the newer of the two ids, e.g. full 10 with no incremental (-1) gives 10, and full
        // 10 with incremental 12 gives 12.
        return getIncDumpId() > getFullDumpId() ? getIncDumpId() : getFullDumpId();
    }

    public Long getDatabaseUpdateDate() {
        return getSharedPreferences().getLong(DATABASE_UPDATE_DATE, -1);
    }

    public void setFullDumpId(Long fullDumpId) {
        getSharedPreferences().edit().putLong(FULL_DUMP_ID_NAME, fullDumpId).commit();
    }

    private void setAndSaveDatabaseName(Long fullDumpId, Date databaseCreationDate) {
        getSharedPreferences().edit().putLong(FULL_DUMP_ID_NAME, fullDumpId).putLong(DATABASE_UPDATE_DATE,
                databaseCreationDate.getTime()).commit();
    }

    private void setAndSaveIncDatabaseName(Long incDumpId, Date databaseCreationDate) {
        getSharedPreferences().edit().putLong(INC_DUMP_ID_NAME, incDumpId).putLong(INC_DATABASE_UPDATE_DATE,
                databaseCreationDate.getTime()).commit();
    }

    private String getDatabaseName() {
        return getDatabaseName(getSharedPreferences());
    }

    /**
     * Returns null while no update date is stored, which databaseExist treats as "no database". It
     * is static so restoreBackupDb can apply it to the backup preferences as well.
     */
    private static String getDatabaseName(SharedPreferences preferences) {
        long fullDumpId = preferences.getLong(FULL_DUMP_ID_NAME, -1);
        long databaseUpdateDate = preferences.getLong(DATABASE_UPDATE_DATE, -1);
        if (databaseUpdateDate == -1) {
            return null;
        }
        return DATABASE_NAME_PREFIX + fullDumpId + "_" + databaseUpdateDate;
    }

    private String getIncDatabaseName() {
        long incDumpId = getSharedPreferences().getLong(INC_DUMP_ID_NAME, -1);
        long databaseUpdateDate = getSharedPreferences().getLong(INC_DATABASE_UPDATE_DATE, -1);
        if (databaseUpdateDate == -1) {
            return null;
        }
        return INC_DATABASE_NAME_PREFIX + incDumpId + "_" + databaseUpdateDate;
    }

    public boolean databaseExist() {
        return getDatabaseName() != null && context.getDatabasePath(getDatabaseName()).exists();
    }

    private boolean incDatabaseExist() {
        return getIncDatabaseName() != null && context.getDatabasePath(getIncDatabaseName()).exists();
    }

    private String getDatasourcePath() {
        return "jdbc:sqlite:" + getSQLiteDatabase().getPath();
    }

    private String getIncDatasourcePath() {
        return "jdbc:sqlite:" + getIncSQLiteDatabase().getPath();
    }

    /**
     * Opens or creates the file under the current preference name only when no connection is held;
     * the cached connection is kept until resetDb or restoreBackupDb clears the field.
     */
    private synchronized SQLiteDatabase getSQLiteDatabase() {
        if (sqLiteDatabase == null) {
            sqLiteDatabase = context.openOrCreateDatabase(getDatabaseName(), Context.MODE_PRIVATE, null);
        }
        return sqLiteDatabase;
    }

    private synchronized SQLiteDatabase getIncSQLiteDatabase() {
        if (incSqLiteDatabase == null) {
            incSqLiteDatabase = context.openOrCreateDatabase(getIncDatabaseName(), Context.MODE_PRIVATE, null);
        }
        return incSqLiteDatabase;
    }

    private SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    private SharedPreferences getBackupSharedPreferences() {
        return context.getSharedPreferences(SHARED_PREFERENCES_NAME + "_backup", Context.MODE_PRIVATE);
    }

    private static void copyPreferences(SharedPreferences source, SharedPreferences destination) {
        // The destination is cleared first, so keys that are missing in the source (such as the
        // incremental ones) do not survive. Every value is cast to Long, so any key stored with
        // another type would throw a ClassCastException.
        SharedPreferences.Editor editor = destination.edit().clear();
        for (Map.Entry<String, ?> entry : source.getAll().entrySet()) {
            editor.putLong(entry.getKey(), (Long) entry.getValue());
        }
        editor.commit();
    }
}
