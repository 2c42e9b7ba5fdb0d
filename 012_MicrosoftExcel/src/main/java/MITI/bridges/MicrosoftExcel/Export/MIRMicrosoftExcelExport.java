/*
 * Exports one model into an .xlsx workbook built from a blank template in the bridge template
 * directory. Both run methods copy the template into the static workBook, store the mix manager in
 * the static xmiManager, call process, and then write the workbook to the file path from the
 * options. process binds one sheet exporter to each named template sheet and picks a table object
 * from the model's kind. That table object fills the sheets, and process then drops every sheet
 * that is neither exportable nor a Models sheet. test only checks that the template can be read.
 */
package MITI.bridges.MicrosoftExcel.Export;

import MITI.MIRException;
import MITI.bridges.MicrosoftExcel.Export.Sheets.ConstraintsSheetExport;
import MITI.bridges.MicrosoftExcel.Export.Sheets.DomainsSheetExport;
import MITI.bridges.MicrosoftExcel.Export.Sheets.EnumerationsSheetExport;
import MITI.bridges.MicrosoftExcel.Export.Sheets.GeneralSheetExport;
import MITI.bridges.MicrosoftExcel.Export.Sheets.MappingsSheetExport;
import MITI.bridges.MicrosoftExcel.Export.Sheets.ModelsSheetExport;
import MITI.bridges.MicrosoftExcel.Export.Sheets.PackagesSheetExport;
import MITI.bridges.MicrosoftExcel.Export.Sheets.RelationshipsSheetExport;
import MITI.bridges.MicrosoftExcel.common.Common;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelExport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelExport;
import MITI.bridges.mimb.MIRSetup;
import MITI.messages.MIR.MIRSDK;
import MITI.messages.MIRMicrosoftExcel.MBE_EXCL;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * MIRModelBridge MIRMicrosoftExcelExport.
 */
public class MIRMicrosoftExcelExport extends JavaBridge implements ModelExport, ModelTest, MultiModelExport {
	/**
	 * Mix manager shared with process, which passes it to the directory-structure table; each run
	 * sets it before process is called.
	 */
	static public MIRMixManager xmiManager = null;

	/**
	 * Workbook that process and the sheet exporters read and change; each run replaces it with a
	 * fresh copy of the template before calling process.
	 */
	static public Workbook workBook = null;

	/**
	 * Process
	 * 
	 * @param model  MIRModel
	 * @param option ExportOptions
	 */
	private void process(MIRModel model, ExportOptions option) throws MIRException {
		// Model nulls
		if (model == null) {
			// A null model leaves the sheets untouched, but the calling run still saves the
			// template copy to the output path.
			return;
		}

		// Export Options
		GeneralSheetExport.setExportOptions(option);

		// Sheet list
		ArrayList<GeneralSheetExport> sheetList = new ArrayList<GeneralSheetExport>();
		// Each exporter is bound to the first template sheet found under its key, and they are
		// handed to tableObject.process in this list order.
		sheetList.add(new ModelsSheetExport(workBook, Common.getFirstSheet(workBook, "Models_Sheet")));
		sheetList.add(new PackagesSheetExport(workBook, Common.getFirstSheet(workBook, "Packages_Sheet")));
		sheetList.add(new DomainsSheetExport(workBook, Common.getFirstSheet(workBook, "Domains_Sheet")));
		sheetList.add(new ConstraintsSheetExport(workBook, Common.getFirstSheet(workBook, "Constraints_Sheet")));
		sheetList.add(new EnumerationsSheetExport(workBook, Common.getFirstSheet(workBook, "Enumerations_Sheet")));
		sheetList.add(new RelationshipsSheetExport(workBook, Common.getFirstSheet(workBook, "Relationships_Sheet")));
		sheetList.add(new MappingsSheetExport(workBook, Common.getFirstSheet(workBook, "Mappings_Sheet")));

		// Preparing model
		MBE_EXCL.MSG_PREPARING_MODEL.log();
		
		// Table Object
		GeneralSheetExport.TableObject tableObject = null;

		// Model Directory Structure
		if (model.getElementType() == 286) {
			// Element type 286 is handled as a directory structure, so the mix manager is needed
			// to reach the models it holds.
			tableObject = new GeneralSheetExport.TableDirectoryStructure((MIRDirectoryStructureModel)model, xmiManager);

		} else {

			// Store Model
			MIRStoreModel storeModel = (MIRStoreModel) model;

			// No models OLAP
			if (storeModel.getStoreType() == 1) {
				// Store type 1 stops the export after logging an error; run still writes the
				// unfilled template.
				MBE_EXCL.ERR_NO_MODELS_OLAP.log();
				return;
			}

			// No models RPRT
			if (storeModel.getStoreType() == 4) {
				// Store type 4 is rejected the same way: an error is logged and no sheet is
				// filled.
				MBE_EXCL.ERR_NO_MODELS_RPRT.log();
				return;
			}
			// Model table
			tableObject = new GeneralSheetExport.TableModel(null, storeModel);
		}

		// Writing object table
		MBE_EXCL.MSG_WRITING_EXCEL_DOCUMENT.log();
		// The table object writes the model's rows into the sheets of sheetList.
		tableObject.process(sheetList);

		// Model sheet list
		ArrayList<Sheet> modelSheetList = Common.getSheetsArray(workBook, "Models_Sheet");

		// Remove model sheet unexported
		int nCountSheet = workBook.getNumberOfSheets();
		// The loop walks backwards because removeSheetAt shifts later sheets down. With five
		// sheets, removing index 3 moves sheet 4 to index 3, but index 4 has already been checked,
		// so nothing is skipped.
		for (int i = nCountSheet - 1; i >= 0; i--) {
			Sheet xStudioSheet = workBook.getSheetAt(i);

			// Remove
			if (!GeneralSheetExport.isExportableSheet(xStudioSheet) && !modelSheetList.contains(xStudioSheet)) {
				// A sheet stays when GeneralSheetExport marks it exportable or when it is a Models
				// sheet; every other template sheet is removed from the output.
				workBook.removeSheetAt(i);
			}
		}

		// Model Sheet list remove
		modelSheetList.clear();
	}

	/**
	 * Get a MS Excel blank file
	 * 
	 * @return File
	 */
	private File getBlankFile() throws MIRException {

		// The blank file
		File blankFile = new File(MIRSetup.getDefault().getBridgeTemplateDirectory(),
				"MIRMicrosoftExcel" + File.separator + "Standard-Blank.xlsx");
		// The path is logged before the checks, so it shows up even when the template is missing.
		MBE_EXCL.MSG_USING_BLANK.log(blankFile.getPath());

		// Does the blank file exists?
		if (!blankFile.exists())
			throw new MIRException(MBE_EXCL.FTL_UNABLE_TO_OPEN_INPUT_FILE
					.getMessage(blankFile.getPath(), "The file does not exist."));

		// Can the blank file be read?
		if (!blankFile.canRead())
			throw new MIRException(MBE_EXCL.FTL_UNABLE_TO_OPEN_INPUT_FILE
					.getMessage(blankFile.getPath(), "The file is not readable."));

		// Return the blank file
		return blankFile;
	}

	/**
	 * MIRModelBridge method implementation
	 */
	@Override
	public void run(MIRStoreModel model, BridgeOptions options, MIRMixManager _xmiManager) throws MIRException {

		// Javs Bridge parameters
		ExportOptions option = new ExportOptions(options);

		// XMI Manager
		xmiManager = _xmiManager;

		// Out stream 
		FileOutputStream stream  = null;
		
		// Getting blank file
		File blankFile = getBlankFile();

		// Try to export
		try {

			// Open Blank model
			InputStream inputStream = new FileInputStream(blankFile);

			// WorkBook
			workBook = new XSSFWorkbook(inputStream);

			// Exporting
			process(model, option);

			// Close input
			inputStream.close();

			// Saving model
			MBE_EXCL.MSG_SAVING_EXCEL_DOCUMENT.log();
			// The output file is opened only after process has returned, so an exception during
			// export never creates or truncates the target file.
			stream = new FileOutputStream(new File(option.getFilePath()));
			workBook.write(stream);

		} catch (Throwable e) {
			// Any Throwable, including errors, is logged and then rethrown wrapped in a
			// MIRException.
			MIRSDK.EXCEPTION.log(e, e.toString());
			throw new MIRException(e);
		} finally {
			// Closing the output stream here covers both success and failure; a failed close is
			// only logged at debug level, so it never replaces an exception already in flight.
			try {
				if (stream != null) {
					stream.close();
				}
			} catch (IOException e) {
				BLIB.DBG_DEBUG.log(e, e.getMessage());
			}
		}
	}

	/**
	 * MIRMultiModelBridge method implementation
	 */
	@Override
	public void run(MIRDirectoryStructureModel dirModel, BridgeOptions options, MIRMixManager _xmiManager) throws MIRException {
		// Javs Bridge parameters
		ExportOptions option = new ExportOptions(options);

		// XMI Manager
		xmiManager = _xmiManager;

		// Directory structure
		MIRDirectoryStructureModel dirStrModel = xmiManager.loadDirectoryStructure();

		// The directory structure comes from the mix manager, not from the dirModel argument; when
		// it is null, nothing is exported and no file is written.
		if (dirStrModel != null) {
			// Out stream
			FileOutputStream stream = null;

			// Getting blank file
			File blankFile = getBlankFile();

			// Try to export
			try {

				// Open Blank model
				InputStream inputStream = new FileInputStream(blankFile);

				// WorkBook
				workBook = new XSSFWorkbook(inputStream);

				// Exporting
				process(dirStrModel, option);

				// Close input
				inputStream.close();

				// Saving model
				MBE_EXCL.MSG_SAVING_EXCEL_DOCUMENT.log();
				// As in the single-model run, the target file is opened only after process
				// succeeds.
				stream = new FileOutputStream(new File(option.getFilePath()));
				workBook.write(stream);

			} catch (Throwable e) {
				// Throwables are logged and rethrown as MIRException, matching the single-model
				// run.
				MIRSDK.EXCEPTION.log(e, e.toString());
				throw new MIRException(e);
			} finally {
				// Close failures are logged at debug level only, so the original outcome of the
				// export is kept.
				try {
					if (stream != null) {
						stream.close();
					}
				} catch (IOException e) {
					BLIB.DBG_DEBUG.log(e, e.getMessage());
				}
			}
		}
	}

	/**
	 * MIRModelTest method implementation.
	 */
	@Override
	public boolean test(BridgeOptions options) throws MIRException {

		// Blank
		getBlankFile();

		// Returning true
		return true;
	}

	/**
	 * Main method
	 */
	static public void main(String args[]) {
	}
}
