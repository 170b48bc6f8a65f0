/*
 * Builds a zip of recent diagnostic data in the app's external dataExport folder. exportLogs
 * clears that folder, gathers log files from LoggerQueue's directory dated within the last seven
 * days plus today, and, when space allows, adds an encrypted zip of the MMKV files and a zip of
 * the database files built by the companion object. When nothing matches or storage is short, a
 * text note listing the log directory is archived instead. The companion's delete helpers then
 * remove those intermediate zips, and appendLogFile both writes the note and queues its text as an
 * error record.
 */
package syleza.cloudpos.presenter.utils

import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ZipUtils
import syleza.cloudpos.presenter.dao.DBManager
import syleza.cloudpos.presenter.utils.log.LoggerQueue
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

class LogExporter {

    /**
     * Writes message into a fresh file in directory and adds it to output only when writing
     * succeeds; the return in catch skips the add while finally still closes the writer. Any
     * earlier file of that name is deleted first, and the message is also queued as an error
     * record.
     */
    private fun appendLogFile(output: MutableList<File>, directory: File?, message: String, name: String = "tip.txt") {
        val outputFile = File(directory, name)
        if (outputFile.exists()) FileUtils.delete(outputFile)

        var writer: FileWriter? = null
        try {
            AppLogger.queueErrorRecord(message)
            writer = FileWriter(outputFile)
            writer.write(message)
        } catch (e: Exception) {
            AppLogger.queueErrorRecord("创建日志提示文件失败！, $message")
            e.printStackTrace()
            return
        } finally {
            try {
                writer?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        output.add(outputFile)
    }

    /**
     * Adds readable files whose names are the type prefix, eight digits and .txt, with anything
     * after, and whose digits lie in startDate..endDate inclusive. Numeric codes map to prefixes
     * and any other logType is used as the prefix itself; the trailing .* lets names with a suffix
     * after .txt match too.
     */
    private fun collectLogFiles(output: MutableList<File>, sourceDir: File, logType: String, startDate: Int, endDate: Int) {
        val prefix = when (logType) {
            "1" -> "sys"
            "2" -> "error"
            "6" -> "pay"
            "5" -> "edi"
            "4" -> "api"
            else -> logType
        }

        val pattern = Pattern.compile("$prefix(\\d{8})\\.txt.*")
        val listFiles = sourceDir.listFiles()
        listFiles?.forEach { file: File ->
            if (file.isFile && file.canRead()) {
                val matcher = pattern.matcher(file.name)
                if (matcher.matches()) {
                    val dateStr = matcher.group(1)
                    if (dateStr != null) {
                        // Comparing yyyyMMdd values as integers keeps calendar order because the
                        // digits run from year down to day, and eight digits fit in an Int.
                        val date = dateStr.toInt()
                        if (startDate <= date && date <= endDate) {
                            output.add(file)
                        }
                    }
                }
            }
        }
    }

    fun exportLogs() {
        // An earlier export is wiped so the folder holds only this run's output; if the folder
        // cannot be created, the export stops with an error record.
        val exportDir = File("${PathUtils.getExternalAppDataPath()}/dataExport/")
        if (exportDir.exists()) {
            FileUtils.deleteAllInDir(exportDir)
        } else if (!exportDir.mkdirs()) {
            AppLogger.queueErrorRecord("创建日志保存目录失败！")
            return
        }

        val sourceDir = LoggerQueue.logDir()
        val logFiles = ArrayList<File>()
        if (sourceDir.exists()) {
            val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            val calendar = Calendar.getInstance()
            val endDate = sdf.format(calendar.time).toInt()

            // Going back seven days gives a window of eight calendar dates with today included,
            // and DAY_OF_YEAR arithmetic rolls over month and year ends.
            calendar.add(Calendar.DAY_OF_YEAR, -7)
            val startDate = sdf.format(calendar.time).toInt()

            // The order of these calls sets the order of entries: sys, api, edi, pay, then error.
            collectLogFiles(logFiles, sourceDir, "1", startDate, endDate)
            collectLogFiles(logFiles, sourceDir, "4", startDate, endDate)
            collectLogFiles(logFiles, sourceDir, "5", startDate, endDate)
            collectLogFiles(logFiles, sourceDir, "6", startDate, endDate)
            collectLogFiles(logFiles, sourceDir, "2", startDate, endDate)

            // With no matching logs, a tip.txt listing every name in the log directory is archived
            // so the result still explains itself.
            if (logFiles.isEmpty()) {
                val sb = StringBuilder("没有找到匹配的日志文件")
                if (sourceDir.exists()) {
                    val listFiles = sourceDir.listFiles()
                    if (listFiles != null && listFiles.isNotEmpty()) {
                        sb.append("，日志目录下的文件名如下\n")
                        listFiles.forEach { file: File -> sb.append(file.name).append("\n") }
                    }
                }
                appendLogFile(logFiles, exportDir, sb.toString())
            }
        }

        // Reached with an empty list when the log directory does not exist or when the note file
        // could not be written.
        if (logFiles.isEmpty()) {
            AppLogger.queueErrorRecord("保存日志文件失败！")
            return
        }

        // The MMKV and database zips are built before the space check, so they take up storage
        // even when they end up excluded.
        val availableStorage = DeviceInfo.getAvailableExternalStorageBytes()
        val archiveCandidates = logFiles.toMutableList()
        val mmkvArchive = ArchiveSources.collectMmkvFiles()
        if (mmkvArchive != null) archiveCandidates.add(mmkvArchive)

        val dbArchive = ArchiveSources.collectDatabaseFiles()
        if (dbArchive != null) archiveCandidates.add(dbArchive)

        // The extra zips join only when logs plus both zips are smaller than free space; otherwise
        // their files are deleted and only the logs go on.
        if (FileUtils.totalSize(archiveCandidates) < availableStorage) {
            if (mmkvArchive != null) logFiles.add(mmkvArchive)
            if (dbArchive != null) logFiles.add(dbArchive)
        } else {
            FileUtils.delete(mmkvArchive)
            FileUtils.delete(dbArchive)
        }

        // If the chosen files still exceed free space, one file or none means nothing is archived,
        // while several are replaced by a note giving the free byte count and the log directory's
        // contents.
        if (FileUtils.totalSize(logFiles) > availableStorage) {
            if (logFiles.size <= 1) {
                AppLogger.queueErrorRecord("保存日志文件失败,本地可用存储不足")
                return
            }

            logFiles.clear()
            val sb = StringBuilder("保存日志文件失败, 本地可用存储不足，可用存储为：$availableStorage")
            if (sourceDir.exists()) {
                val listFiles = sourceDir.listFiles()
                if (listFiles != null && listFiles.isNotEmpty()) {
                    sb.append("，日志目录下的文件名如下\n")
                    listFiles.forEach { file: File -> sb.append(file.name).append("\n") }
                }
            }
            appendLogFile(logFiles, exportDir, sb.toString())
        }

        if (logFiles.isEmpty()) return

        // All chosen files go into one archive named with DateUtils.compactNow(), and a failure is
        // queued as an error record.
        val archiveFile = File(exportDir, "logger_" + DateUtils.compactNow() + ".zip")
        try {
            ZipUtils.zipFiles(logFiles, archiveFile, DateUtils.compactNow())
        } catch (e: Exception) {
            AppLogger.queueErrorRecord("保存日志文件失败, ${e.message}")
        } finally {
            // The intermediate MMKV and database zips are removed whether zipping succeeded or
            // not.
            ArchiveSources.deleteEncryptZip()
            ArchiveSources.deleteUploadZip()
        }
    }

    /**
     * Named companion, so exportLogs reaches these helpers as ArchiveSources; each collector
     * returns null rather than throwing when it has nothing to archive.
     */
    companion object ArchiveSources {

        fun collectDatabaseFiles(): File? {
            val dbDir = File(DBManager.getDbDirectory())
            if (!dbDir.exists() || !dbDir.isDirectory || !dbDir.canRead()) return null

            val dbFiles = ArrayList<File>()

            // contains matches any file whose name includes yunpos.db, not only an exact name.
            dbDir.listFiles { file: File ->
                file.name.contains("yunpos.db")
            }?.takeIf { it.isNotEmpty() }?.let { dbFiles.addAll(it) }

            // Files beside the pos_db2 database path are added the same way, so both database
            // locations end up in one list.
            val databasePath = AppContextHolder.getAppContext().getDatabasePath("pos_db2")
            if (databasePath != null) {
                val databaseDir = databasePath.parentFile
                if (databaseDir != null && databaseDir.isDirectory && databaseDir.canRead()) {
                    databaseDir.listFiles { file: File ->
                        file.name.contains("pos_db2")
                    }?.takeIf { it.isNotEmpty() }?.let { dbFiles.addAll(it) }
                }
            }

            // The upload folder is cleared before the space check, so it is left empty even when
            // null is returned.
            val uploadDir = File("${PathUtils.getExternalAppDataPath()}/uploadDatabase/")
            if (uploadDir.exists()) FileUtils.deleteAllInDir(uploadDir) else uploadDir.mkdirs()

            val zipFile = File(uploadDir, "yunpos.zip")
            // Returns null without zipping when the raw database files would not fit in free
            // external storage.
            if (FileUtils.totalSize(dbFiles) >= DeviceInfo.getAvailableExternalStorageBytes()) return null

            try {
                // On failure the partial zip is deleted and null returned, so callers get either a
                // finished file or nothing.
                ZipUtils.zipFiles(dbFiles, zipFile, "")
                return zipFile
            } catch (e: Exception) {
                e.printStackTrace()
                FileUtils.delete(zipFile)
                return null
            }
        }

        fun collectMmkvFiles(): File? {
            val mmkvDir = File(AppContextHolder.getAppContext().filesDir.absolutePath + "/mmkv")
            // A missing MMKV folder under the internal files directory, or an empty one, yields
            // null.
            if (!mmkvDir.exists() || !mmkvDir.isDirectory) return null

            val mmkvFiles = mmkvDir.listFiles()
            if (mmkvFiles == null || mmkvFiles.isEmpty()) return null

            val encryptedOutputDir = File("${PathUtils.getExternalAppDataPath()}/mmkv/")
            if (encryptedOutputDir.exists()) FileUtils.deleteAllInDir(encryptedOutputDir) else encryptedOutputDir.mkdirs()

            // Each file is encrypted separately with FileCipher into its name plus .encrypt; a
            // failed file is removed and the loop goes on with the rest.
            for (kvSourceFile in mmkvFiles) {
                val encryptedFile = File(encryptedOutputDir, "${kvSourceFile.name}.encrypt")
                try {
                    FileCipher.encryptFile(kvSourceFile, encryptedFile)
                } catch (e: Exception) {
                    FileUtils.delete(encryptedFile)
                    e.printStackTrace()
                }
            }

            // Listing happens before encrypt.zip exists, so the zip never includes itself; if
            // every encryption failed the folder is empty and null is returned.
            val encryptedFiles = encryptedOutputDir.listFiles()
            if (encryptedFiles == null || encryptedFiles.isEmpty()) return null

            val encryptedZip = File(encryptedOutputDir, "encrypt.zip")
            try {
                ZipUtils.zipFiles(encryptedFiles.toList(), encryptedZip, "")
            } catch (e: Exception) {
                e.printStackTrace()
                FileUtils.delete(encryptedZip)
                return null
            } finally {
                // The .encrypt intermediates are deleted whether or not zipping succeeded, leaving
                // at most encrypt.zip in the folder.
                for (encryptedFile in encryptedFiles) {
                    FileUtils.delete(encryptedFile)
                }
            }
            return encryptedZip
        }

        fun deleteUploadZip() {
            // This path matches the zip created in collectDatabaseFiles.
            FileUtils.delete(File("${PathUtils.getExternalAppDataPath()}/uploadDatabase/yunpos.zip"))
        }

        fun deleteEncryptZip() {
            // This path matches the zip created in collectMmkvFiles.
            FileUtils.delete(File("${PathUtils.getExternalAppDataPath()}/mmkv/encrypt.zip"))
        }
    }
}
