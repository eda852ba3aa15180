/*
 * Declares the contract for controlling a receipt-printing cash device from Android: integer and
 * string constants, property-style get_ and put_ accessors, and capitalized action methods. The
 * interface holds no state of its own; most action methods take no arguments, so any input they
 * need can reach the implementation only through state set earlier on the same object, usually
 * through put_ methods. Device configuration is handled as named string settings. Modes, cheque
 * kinds, report kinds, barcode options and other choices are plain ints rather than Java enums.
 * Two nested callback types let a caller receive an int code and raw scanner bytes.
 */
package com.obvonex.drivers.fptr;

import android.content.Context;

import java.util.Date;

/**
 * Every field here is implicitly public static final, and these are compile-time constants, so
 * javac copies their values into calling classes; changing a value means recompiling every caller,
 * not just this file. Methods are implicitly public abstract, and the put_ setters and capitalized
 * actions declared here return int rather than throwing.
 */
public interface IFptr {
	
    /**
     * Callback with one abstract method taking an int, registered through put_ErrorHandler. With a
     * single abstract method it can be supplied as a lambda on Java 8 or later. Nothing in this
     * interface says on which thread it is called.
     */
    public interface ErrorHandler {
        public void onErrorOccurred(int ResultCode);
    }

	/**
	 * Callback for scanner input, registered through put_ScannerEventHandler. There is no separate
	 * length or offset argument, so a handler can rely only on data.length for the size of what it
	 * received.
	 */
	public interface ScannerHandler {
		public void onDataHandle(byte[] data);
    }
	
    /**
     * Keys for device configuration. put_DeviceSingleSetting and get_DeviceSingleSetting take a
     * plain String name, so a misspelled key compiles without complaint; using these constants
     * instead of literals keeps the spellings in one place.
     */
    public static final String SETTING_MODEL  			   = "Model";
    public static final String SETTING_PROTOCOL  		   = "Protocol";
    public static final String SETTING_PORT   			   = "Port";
    public static final String SETTING_BAUDRATE  		   = "BaudRate";
    public static final String SETTING_BITS   			   = "Bits";
    public static final String SETTING_PARITY 			   = "Parity";
    public static final String SETTING_STOPBITS   		   = "StopBits";
    public static final String SETTING_FLOWCONTROL  	   = "FlowControl";
    public static final String SETTING_TTYSUFFIX   		   = "TTYSuffix";
    public static final String SETTING_SEARCHDIR  		   = "SearchDir";
    public static final String SETTING_IPADDRESS   		   = "IPAddress";
    public static final String SETTING_IPPORT 	  		   = "IPPort";
    public static final String SETTING_MACADDRESS    	   = "MACAddress";
    public static final String SETTING_DEVICENAME    	   = "DeviceName";
    public static final String SETTING_BT_AUTOENABLE  	   = "AutoEnableBluetooth";  
    public static final String SETTING_BT_AUTODISABLE 	   = "AutoDisableBluetooth";
    public static final String SETTING_BT_CONNECTION_TYPE  = "ConnectionType";
    /**
     * Two password keys live among the settings, separate from the put_UserPassword and
     * put_TaxPassword properties declared further down.
     */
    public static final String SETTING_ACCESSPASSWORD      = "AccessPassword";
    public static final String SETTING_USERPASSWORD 	   = "UserPassword";
    public static final String SETTING_OFD_PORT            = "OfdPort";    
    public static final String SETTING_USE_JOURNAL         = "UseJournal";    
    public static final String SETTING_VID        	       = "Vid";
    public static final String SETTING_PID        	       = "Pid";
    
    /**
     * Port choices are Strings, not ints, so they must be passed through the String overload of
     * put_DeviceSingleSetting; passing one to the int or double overload does not compile.
     */
    public static final String SETTING_PORT_PROTO		   = "PROTO";
    public static final String SETTING_PORT_BLUETOOTH	   = "BLUETOOTH";
    public static final String SETTING_PORT_USB			   = "USB";
    public static final String SETTING_PORT_UDPIP		   = "UDPIP";
    public static final String SETTING_PORT_TCPIP		   =  "TCPIP";
    public static final String SETTING_PORT_TTY			   = "TTY";
    public static final String SETTING_PORT_NONE		   = "NONE";

    /**
     * Model identifiers are not contiguous and not declared in ascending order, so they cannot
     * serve as array indexes or loop bounds; compare them for equality with get_Model. No two
     * model constants in this interface share a value.
     */
    public static final int MODEL_FELICS_RF       	  	= 14;    
    public static final int MODEL_FELICS_02       	  	= 15;
    public static final int MODEL_FELICS_RK           	= 24;
    public static final int MODEL_FELICS_3SK          	= 27;
    public static final int MODEL_FPRINT_02        	  	= 30;
    public static final int MODEL_FPRINT_03        	  	= 31;    
    public static final int MODEL_FPRINT_88           	= 32;
    public static final int MODEL_FPRINT_5200         	= 35;
    public static final int MODEL_FPRINT_11           	= 51;
    public static final int MODEL_FPRINT_22           	= 52;
    /**
     * Declared between 52 and 53 but holds 47, so sorting these constants by position in the file
     * does not sort them by value.
     */
    public static final int MODEL_FPRINT_55           	= 47;
    public static final int MODEL_FPRINT_77           	= 53;    
    public static final int MODEL_FPRINT_PAY_01       	= 54;
    public static final int MODEL_ATOL_25F     	      	= 57;
    public static final int MODEL_ATOL_30F     	      	= 61;
    public static final int MODEL_ATOL_55F     	      	= 62;
    public static final int MODEL_ATOL_22F     	      	= 63;
    public static final int MODEL_ATOL_52F     	      	= 64;
    public static final int MODEL_ATOL_03F     	      	= 65;
    public static final int MODEL_ATOL_11F     	      	= 67;
    public static final int MODEL_ATOL_02F     	      	= 68;
    public static final int MODEL_ATOL_77F             	= 69;
   	public static final int MODEL_SM_02               	= 71;
	public static final int MODEL_ATOL_90F             	= 72;
	public static final int MODEL_FPRINT_30            	= 73;
	public static final int MODEL_EVOTOR_ST2F          	= 74;	
	public static final int MODEL_ATOL_60F				= 75;
    public static final int MODEL_KAZNACHEY_FA        	= 76;
	public static final int MODEL_ATOL_42FS			   	= 77;
	public static final int MODEL_ATOL_15F				= 78;
	public static final int MODEL_EVOTOR_ST3F	    	= 79;
	public static final int MODEL_ATOL_50F				= 80;
	public static final int MODEL_ATOL_20F				= 81;
	public static final int MODEL_ATOL_91F				= 82;	
	public static final int MODEL_ATOL_92F				= 84;
	public static final int MODEL_ATOL_150F				= 86;
	
    /**
     * A second model group whose values interleave with the first: 25 falls between 24 and 27
     * above, while 113, 114 and 150 lie past every value in the first group.
     */
    public static final int MODEL_SHTRIH_FR_K           	= 25;
	public static final int MODEL_SHTRIH_LIGHT_FR_K 		= 113;	
	public static final int MODEL_SHTRIH_M_PTK 		        = 150;
													   
	public static final int MODEL_PIRIT_FR_K            	= 114;	

    /**
     * Protocol selectors 0 to 2, where 0 is the default choice.
     */
    public static final int PROTOCOL_DEFAULT          = 0;
    public static final int PROTOCOL_ATOL2            = 1;
    public static final int PROTOCOL_ATOL3            = 2;

    /**
     * Modes 0 to 7 are contiguous, so a range check of 0 <= m <= 7 covers exactly these names;
     * they fit put_Mode and get_Mode.
     */
    public static final int MODE_SELECT               = 0;
    public static final int MODE_REGISTRATION         = 1;
    public static final int MODE_REPORT_NO_CLEAR      = 2;
    public static final int MODE_REPORT_CLEAR         = 3;
    public static final int MODE_PROGRAMMING          = 4;
    public static final int MODE_FISCAL_MEMORY        = 5;
    public static final int MODE_EKLZ                 = 6;
    public static final int MODE_EXTRA                = 7;
    
    /**
     * State values read through get_CheckState, which has no setter. Values 1 to 10 equal the
     * CHEQUE_TYPE constants with the same suffix, for example CHEQUE_STATE_BUY and CHEQUE_TYPE_BUY
     * are both 4, while 0 means closed and has no type counterpart.
     */
    public static final int CHEQUE_STATE_CLOSED                 = 0;
    public static final int CHEQUE_STATE_SELL                   = 1;
    public static final int CHEQUE_STATE_RETURN                 = 2;
    public static final int CHEQUE_STATE_ANNULATE               = 3;
    public static final int CHEQUE_STATE_BUY                    = 4;
    public static final int CHEQUE_STATE_RETURN_BUY             = 5;
    public static final int CHEQUE_STATE_ANNULATE_BUY           = 6;    
    public static final int CHEQUE_STATE_SELL_CORRECTION        = 7;
    public static final int CHEQUE_STATE_SELL_RETURN_CORRECTION = 8;    
    public static final int CHEQUE_STATE_BUY_CORRECTION         = 9;
    public static final int CHEQUE_STATE_BUY_RETURN_CORRECTION  = 10;

    /**
     * Type values 1 to 10 for put_CheckType. Because they mirror the state numbering, a non-zero
     * value from get_CheckState can be compared directly with these names.
     */
    public static final int CHEQUE_TYPE_SELL                   = 1;
    public static final int CHEQUE_TYPE_RETURN                 = 2;
    public static final int CHEQUE_TYPE_ANNULATE               = 3;
    public static final int CHEQUE_TYPE_BUY                    = 4;
    public static final int CHEQUE_TYPE_RETURN_BUY             = 5;
    public static final int CHEQUE_TYPE_ANNULATE_BUY           = 6;    
    public static final int CHEQUE_TYPE_SELL_CORRECTION        = 7;
    public static final int CHEQUE_TYPE_SELL_RETURN_CORRECTION = 8;    
    public static final int CHEQUE_TYPE_BUY_CORRECTION         = 9;
    public static final int CHEQUE_TYPE_BUY_RETURN_CORRECTION  = 10;
    
    /**
     * Same numbering as the cheque types for 1 to 10, plus STORNO at 0. Note that 0 here and
     * CHEQUE_STATE_CLOSED are the same int, so a mixed-up constant family type-checks and silently
     * picks the wrong meaning.
     */
    public static final int REGISTRATION_TYPE_STORNO                   = 0;
    public static final int REGISTRATION_TYPE_SELL                     = 1;
    public static final int REGISTRATION_TYPE_RETURN                   = 2;
    public static final int REGISTRATION_TYPE_ANNULATE                 = 3;
    public static final int REGISTRATION_TYPE_BUY                      = 4;
    public static final int REGISTRATION_TYPE_RETURN_BUY               = 5;
    public static final int REGISTRATION_TYPE_ANNULATE_BUY             = 6;
    public static final int REGISTRATION_TYPE_SELL_CORRECTION          = 7;
    public static final int REGISTRATION_TYPE_SELL_RETURN_CORRECTION   = 8;
    public static final int REGISTRATION_TYPE_BUY_CORRECTION           = 9;
    public static final int REGISTRATION_TYPE_BUY_RETURN_CORRECTION    = 10;
    
    /**
     * Alignment values 0 to 2, for put_Alignment.
     */
    public static final int ALIGNMENT_LEFT            = 0;
    public static final int ALIGNMENT_CENTER          = 1;
    public static final int ALIGNMENT_RIGHT           = 2;

    /**
     * Wrapping values 0 to 2, for put_TextWrap; 0 turns wrapping off.
     */
    public static final int WRAP_NONE                 = 0;
    public static final int WRAP_WORD                 = 1;
    public static final int WRAP_LINE                 = 2;
    
    /**
     * Barcode symbologies numbered contiguously from 0 to 11, for put_BarcodeType.
     */
    public static final int BARCODE_TYPE_EAN8                   = 0;
    public static final int BARCODE_TYPE_EAN13                  = 1;
    public static final int BARCODE_TYPE_UPCA                   = 2;
    public static final int BARCODE_TYPE_CODE39                 = 3;
    public static final int BARCODE_TYPE_QRCODE                 = 4;
    public static final int BARCODE_TYPE_PDF417 		        = 5;
    public static final int BARCODE_TYPE_ITF14                  = 6;
    public static final int BARCODE_TYPE_INTERLEAVED_2_OF_5     = 7;
    public static final int BARCODE_TYPE_UPCE                   = 8;
    public static final int BARCODE_TYPE_CODABAR                = 9;
    public static final int BARCODE_TYPE_CODE93                 = 10;
    public static final int BARCODE_TYPE_CODE128                = 11;

    /**
     * How a barcode is rendered, for put_BarcodePrintType; AUTO is 2, not 0, so an unset int field
     * that defaults to 0 selects SOFTWARE.
     */
    public static final int BARCODE_PRINTTYPE_SOFTWARE 		    = 0;
    public static final int BARCODE_PRINTTYPE_HARDWARE 		    = 1;
    public static final int BARCODE_PRINTTYPE_AUTO    			= 2;

    /**
     * QR error correction, for put_BarcodeCorrection. 0 leaves the choice to the default, and 1 to
     * 4 follow the QR levels L, M, Q and H in ascending order of correction strength.
     */
    public static final int BARCODE_QR_CORRECTION_DEFAULT 		= 0;
    public static final int BARCODE_QR_CORRECTION_L 		    = 1;
    public static final int BARCODE_QR_CORRECTION_M 		    = 2;
    public static final int BARCODE_QR_CORRECTION_Q     		= 3;
    public static final int BARCODE_QR_CORRECTION_H     		= 4;

    /**
     * Character encoding of QR content, for put_BarcodeEncoding.
     */
    public static final int BARCODE_QR_ENCODING_ISO8859 		= 0;
    public static final int BARCODE_QR_ENCODING_UTF8 		    = 1;

    /**
     * QR encoding mode, for put_BarcodeEncodingMode; these share the values 0 to 3 with the PDF417
     * packing modes below, so the two families are told apart only by the setter they are passed
     * to.
     */
    public static final int BARCODE_QR_ENCODING_MODE_NUMBERS 			 = 0;
    public static final int BARCODE_QR_ENCODING_MODE_NUMBERS_LETTERS 	 = 1;
    public static final int BARCODE_QR_ENCODING_MODE_8BIT 			     = 2;
    public static final int BARCODE_QR_ENCODING_MODE_ECI 		         = 3;

    /**
     * PDF417 packing mode, for put_BarcodePackingMode; 0 leaves the choice to the default.
     */
    public static final int BARCODE_PDF417_PACKING_MODE_DEFAULT 	= 0;
    public static final int BARCODE_PDF417_PACKING_MODE_TEXT 		= 1;
    public static final int BARCODE_PDF417_PACKING_MODE_BIN 	    = 2;
    public static final int BARCODE_PDF417_PACKING_MODE_NUMBERS     = 3;
      
    /**
     * Report kinds for put_ReportType. The numbering has gaps (9, 16 to 18, 21, 37 and 40 are
     * absent), so code that walks a numeric range must skip values with no name here.
     */
    public static final int REPORT_CR_CLEAR                     = 0;
    public static final int REPORT_Z                            = 1;
    public static final int REPORT_X                            = 2;
    /**
     * These names are spelled REDUSED while the later EKLZ names use REDUCED, so a text search for
     * one spelling misses the other group.
     */
    public static final int REPORT_FISCAL_DATES_REDUSED         = 3;
    public static final int REPORT_FISCAL_SESSIONS_REDUSED      = 4;
    public static final int REPORT_FISCAL_DATES_FULL            = 5;
    public static final int REPORT_FISCAL_SESSIONS_FULL         = 6;
    public static final int REPORT_DEPARTMENTS                  = 7;
    public static final int REPORT_CASHIERS                     = 8;
    public static final int REPORT_HOURS                        = 10;
    public static final int REPORT_QUANTITY                     = 11;
    public static final int REPORT_RIBBON                       = 12;
    public static final int REPORT_RIBBON_CHEQUE                = 13;    
    public static final int REPORT_DUMP_RIBBON                  = 14;
    public static final int REPORT_DUMP_RIBBON_CHEQUE           = 15;        
    public static final int REPORT_ROM                          = 19;
    public static final int REPORT_ROM_UNIT                     = 20;
    public static final int REPORT_EKLZ_ACTIVATION_TOTAL        = 22;
	public static final int REPORT_EKLZ_SESSION_TOTAL           = 23;
	public static final int REPORT_EKLZ_SESSION_CR              = 24;
	public static final int REPORT_EKLZ_KPK_DOC                 = 25;
	public static final int REPORT_EKLZ_DATES_DEPARTMENTS_REDUCED = 26;
	public static final int REPORT_EKLZ_DATES_DEPARTMENTS_FULL    = 27;
	public static final int REPORT_EKLZ_DATES_SESSIONS_TOTAL_REDUCED = 28;
	public static final int REPORT_EKLZ_DATES_SESSIONS_TOTAL_FULL = 29;
	public static final int REPORT_EKLZ_SESSIONS_DEPARTMENTS_REDUCED = 30;
	public static final int REPORT_EKLZ_SESSIONS_DEPARTMENTS_FULL =	31;
	public static final int REPORT_EKLZ_SESSIONS_TOTAL_REDUCED = 32;
	public static final int REPORT_EKLZ_SESSIONS_TOTAL_FULL = 33;	
	public static final int REPORT_DOCUMENT_BY_NUMBER = 34;
	public static final int REPORT_CR_PRINT_FULL = 35;
	public static final int REPORT_CR_PRINT_REDUCED = 36;
	public static final int REPORT_SERVICE = 38;
	public static final int REPORT_SD = 39;
	public static final int REPORT_JOURNAL_DATA						= 41;
	public static final int REPORT_ACCOUNTING_STATE					= 42;
	public static final int REPORT_PRINT_INFO                       = 43;
	public static final int REPORT_TEST_DEVICE                      = 44;
    public static final int REPORT_OFD_CONNECTION_DIAGNOSTIC        = 45;
    public static final int REPORT_LAST_DOCUMENT                    = 46;
    public static final int REPORT_SESSION_TOTAL_COUNTERS           = 47;
    public static final int REPORT_FN_TOTAL_COUNTERS                = 48;
    public static final int REPORT_NOT_SENT_DOCUMENTS_COUNT         = 49;
    public static final int REPORT_PRINT_DOCSUMENTS_FROM_JOURNAL_BY_NUMBERS		 = 50;
    public static final int REPORT_PRINT_DOCSUMENTS_FROM_JOURNAL_BY_SESSIONS	 = 51;

    /**
     * Discount kind for put_DiscountType: 0 is an absolute amount, 1 a percentage.
     */
    public static final int DISCOUNT_SUMM             = 0;
    public static final int DISCOUNT_PERCENT          = 1;

    /**
     * Two cash directions, 0 and 1. Separate CashIncome and CashOutcome actions are also declared,
     * and nothing here ties these values to a setter.
     */
    public static final int CASH_INCOME               = 0;
    public static final int CASH_OUTCOME              = 1;

    /**
     * Field types 0 to 4 for put_FieldType, used together with put_Table, put_Row and put_Field to
     * address one table cell.
     */
    public static final int FIELD_INTEGER             = 0;
    public static final int FIELD_STRING              = 1;
    public static final int FIELD_BUFFER              = 2;
    public static final int FIELD_INTEGER_BIN         = 3;
    public static final int FIELD_STRING_EX           = 4;

    /**
     * Unit numbering starts at 1, not 0, so an int left at its Java default of 0 matches none of
     * these names; they go through put_UnitType.
     */
    public static final int UNIT_MAIN                 = 1;
    public static final int UNIT_FISCAL_MEMORY        = 2;
    public static final int UNIT_BOOT_BLOCK           = 3;
    public static final int UNIT_PRINTER              = 4;
    public static final int UNIT_PRINTER_BOOT_BLOCK   = 5;

    /**
     * Values returned by get_PictureState.
     */
    public static final int PICTURE_CLOSED             = 0;
    public static final int PICTURE_OPENED             = 1;

    /**
     * Print target for put_PrintPurpose: 0 receipt, 1 journal, 2 both.
     */
    public static final int PRINTPURPOSE_RECEIPT       = 0;
    public static final int PRINTPURPOSE_JOURNAL       = 1;
    public static final int PRINTPURPOSE_EVERYWHERE    = 2;

    /**
     * Font choices for put_ReceiptFont and put_JournalFont. Value 0 defers to the device settings,
     * so the 0 default of an int field means "use settings" rather than a specific font.
     */
    public static final int FONT_BY_SETTINGS = 0;   
    public static final int FONT_12x24       = 1; 
    public static final int FONT_12x20       = 2;
    public static final int FONT_12x16       = 3; 
    public static final int FONT_12x10       = 4;
    public static final int FONT_12x10_BOLD  = 5; 
    public static final int FONT_10x14       = 6;
    
    /**
     * Font height choices with the same convention: 0 means take the value from settings.
     */
    public static final int FONTHEIGHT_BY_SETTINGS = 0; 
    public static final int FONTHEIGHT_STRETCHED   = 1;
    public static final int FONTHEIGHT_SINGLE      = 2;
    
    /**
     * Destination 0 or 1 for put_Destination, meaning the whole check or a single position.
     */
    public static final int DESTINATION_CHECK    = 0;
    public static final int DESTINATION_POSITION = 1;
    
    /**
     * Pin pad and modem modes share the same numbering (off 0, sync 1, async 2), so a value valid
     * for one setter is also in range for the other.
     */
    public static final int PINPAD_MODE_OFF   = 0;
    public static final int PINPAD_MODE_SYNC  = 1;
    public static final int PINPAD_MODE_ASYNC = 2;

    public static final int MODEM_MODE_OFF   = 0;
    public static final int MODEM_MODE_SYNC  = 1;
    public static final int MODEM_MODE_ASYNC = 2;

    /**
     * Scanner mode has only off (0) and async (1); unlike the pin pad and modem there is no sync
     * value, so 2 has no name here.
     */
    public static final int SCANER_MODE_OFF   = 0;    
    public static final int SCANER_MODE_ASYNC = 1;
    
    /**
     * States 0 to 8, fitting the int returned by get_ModemStatus.
     */
    public static final int MODEM_STATE_OFF    				    =  0;
    public static final int MODEM_STATE_INIT   					=  1;
    public static final int MODEM_STATE_NOT_CONNECTED 			=  2;
    public static final int MODEM_STATE_CONNECTING 				=  3;
    public static final int MODEM_STATE_CONNECTED 				=  4;
    public static final int MODEM_STATE_DISCONNECTING 			=  5;
    public static final int MODEM_STATE_BUSY 					=  6;
    public static final int MODEM_STATE_GPRS_ESTABLISHED 		=  7;
    public static final int MODEM_STATE_TCP_DISCONNECTING 		=  8;

    /**
     * Type tags for put_FiscalPropertyType. The value itself only enters through
     * put_FiscalPropertyValue(String), so byte, integer and time values must all be given as text.
     */
    public static final int FISCAL_PROPERTY_TYPE_RAW  			=  0;
    public static final int FISCAL_PROPERTY_TYPE_BYTE 			=  1;
    public static final int FISCAL_PROPERTY_TYPE_INT16 			=  2;
    public static final int FISCAL_PROPERTY_TYPE_INT32 			=  3;
    public static final int FISCAL_PROPERTY_TYPE_UNIXTIME 		=  4;
    public static final int FISCAL_PROPERTY_TYPE_STRING			=  5;

    /**
     * Counter width choice for put_CounterDimension, 0 or 1.
     */
    public static final int COUNTER_DIMENSION_7BCD				=  0;
    public static final int COUNTER_DIMENSION_9BCD 				=  1;

    /**
     * Tax choices 0 to 6 for put_TaxMode; 0 defers to the department instead of naming a rate.
     */
    public static final int TAX_VAT_BY_DEPARTMENT				=  0;
    public static final int TAX_VAT_0							=  1;
    public static final int TAX_VAT_10							=  2;
    public static final int TAX_VAT_18							=  3;
    public static final int TAX_VAT_NO							=  4;
    public static final int TAX_VAT_110							=  5;
    public static final int TAX_VAT_118							=  6;
    
    /**
     * FFD levels are not contiguous (0, 100, 105, 110), but they increase in the same order as
     * their suffixes, so ordering comparisons on get_FfdVersion, get_DeviceFfdVersion and
     * get_FNFfdVersion match the order of the names.
     */
    public static final int FFD_NONE			=  0;
    public static final int FFD_1_0				=  100;
    public static final int FFD_1_05			=  105;
    public static final int FFD_1_1			    =  110;

    /**
     * Takes the Android Context and declares NullPointerException; being unchecked, that clause
     * does not force callers to catch anything and serves only as a signal.
     */
    void create(Context context) throws  NullPointerException;
    /**
     * Counterpart to create; it has no return value, so it reports nothing back to the caller.
     */
    void destroy();
    int get_LicenseValid();
    String get_LicenseExpiredDate();
    String get_Version();
    String get_DriverName();
    /**
     * get_DeviceEnabled returns a boolean, while put_DeviceEnabled returns an int like every other
     * setter declared here.
     */
    boolean get_DeviceEnabled();
    int put_DeviceEnabled(boolean DeviceEnabled);
    /**
     * Error reporting is pull-based: get_ResultCode, get_ResultDescription, get_BadParam and
     * get_BadParamDescription are all read from the object after a call, separate from the int
     * each action returns directly.
     */
    int get_ResultCode();
    String get_ResultDescription();
    int get_BadParam();
    String get_BadParamDescription();
    /**
     * Settings can be exchanged as one whole String through get_DeviceSettings and
     * put_DeviceSettings, or one key at a time through the single-setting methods below.
     */
    String get_DeviceSettings();
    int put_DeviceSettings(String deviceSettings);
    String get_DeviceSingleSetting(String name);
    /**
     * Three overloads are resolved at compile time by argument type. An int literal picks the int
     * version, a long argument has no long overload and widens to the double version, and a char
     * widens to the int version.
     */
    int put_DeviceSingleSetting(String name,String value);
    int put_DeviceSingleSetting(String name,int value);
    int put_DeviceSingleSetting(String name,double value);
    /**
     * Takes a setting name and returns a String; the signature alone does not say what form the
     * mapping takes.
     */
    String get_DeviceSingleSettingMapping(String name);
    int put_ErrorHandler(ErrorHandler errorHandler);
    /**
     * These three take no arguments, so they can only act on state the object already holds, such
     * as single settings set earlier.
     */
    int ShowProperties();
    int ApplySingleSettings();
    int ResetSingleSettings();
    /**
     * Caption and Value each have a purpose number, a supported flag and a name; put_Caption
     * carries a String while put_Value carries a double.
     */
    String get_Caption();
    int put_Caption(String Caption);
    int get_CaptionPurpose();
    int put_CaptionPurpose(int CaptionPurpose);
    boolean get_CaptionIsSupported();
    String get_CaptionName();
    double get_Value();
    int put_Value(double Value);
    int get_ValuePurpose();
    int put_ValuePurpose(int ValuePurpose);
    boolean get_ValueIsSupported();
    String get_ValueName();
    String get_ValueMapping();
    int get_CharLineLength();
    String get_SerialNumber();
    int put_SerialNumber(String SerialNumber);
    /**
     * Time and date are exchanged as java.util.Date, while get_LicenseExpiredDate above returns a
     * String, so the two cannot be compared without converting one of them.
     */
    Date get_Time();
    int put_Time(Date Time);
    Date get_Date();
    int put_Date(Date Date);
    boolean get_Fiscal();
    boolean get_TestMode();
    int put_TestMode(boolean TestMode);
    boolean get_EnableCheckSumm();
    int put_EnableCheckSumm(boolean EnableCheckSumm);	
    String get_UserPassword();
    int put_UserPassword(String UserPassword);
    int get_Mode();
    int put_Mode(int Mode);
    int get_Alignment();
    int put_Alignment(int Alignment);
    int get_TextWrap();
    int put_TextWrap(int TextWrap);
    String get_Barcode();
    int put_Barcode(String Barcode);
    int get_BarcodeType();
    int put_BarcodeType(int BarcodeType);
    boolean get_PrintBarcodeText();
    int put_PrintBarcodeText(boolean PrintBarcodeText);
    int get_SlipDocOrientation();
    int put_SlipDocOrientation(int SlipDocOrientation);
    double get_Scale();
    int put_Scale(double Scale);
    int get_Height();
    int put_Height(int Height);
    int get_TypeClose();
    int put_TypeClose(int TypeClose);
    double get_Summ();
    int put_Summ(double Summ);
    int get_CheckType();
    /**
     * Read-only: there is no put_CheckState, so the state can only be observed, unlike the
     * settable check type next to it.
     */
    int get_CheckState();
    int put_CheckType(int CheckType);
    int get_CheckNumber();
    int put_CheckNumber(int CheckNumber);
    int get_RegisterNumber();
    int put_RegisterNumber(int RegisterNumber);
    int get_DocNumber();
    int put_DocNumber(int DocNumber);
    boolean get_SessionOpened();
    int get_Session();
    int put_Session(int Session);
    boolean get_CheckPaperPresent();
    boolean get_ControlPaperPresent();
    int get_PLUNumber();
    int put_PLUNumber(int PLUNumber);
    String get_Name();
    int put_Name(String Name);
    double get_Price();
    int put_Price(double Price);
    double get_Quantity();
    int put_Quantity(double Quantity);
    int get_Department();
    int put_Department(int Department);
    int get_DiscountType();
    int put_DiscountType(int DiscountType);
    int get_ReportType();
    int put_ReportType(int ReportType);
    String get_InfoLine();
    int get_Model();
    boolean get_ClearFlag();
    int put_ClearFlag(boolean ClearFlag);
    String get_FileName();
    int put_FileName(String FileName);
    String get_INN();
    int put_INN(String INN);
    String get_MachineNumber();
    int put_MachineNumber(String MachineNumber);
    String get_License();
    int put_License(String License);
    int get_LicenseNumber();
    int put_LicenseNumber(int LicenseNumber);
    /**
     * Table, Row, Field and FieldType together address one cell; SetTableField and GetTableField
     * take no arguments and so can only use whatever these properties hold.
     */
    int get_Table();
    int put_Table(int Table);
    int get_Row();
    int put_Row(int Row);
    int get_Field();
    int put_Field(int Field);
    int get_FieldType();
    int put_FieldType(int FieldType);
    /**
     * The command buffer is read-write, but get_AnswerBuffer has no setter; both are carried as
     * Strings.
     */
    String get_CommandBuffer();
    int put_CommandBuffer(String CommandBuffer);
    String get_AnswerBuffer();
    /**
     * DateEnd, SessionEnd, DocNumberEnd and TimeEnd pair with Date, Session, DocNumber and Time to
     * give a start and end for a range.
     */
    Date get_DateEnd();
    int put_DateEnd(Date DateEnd);
    int get_SessionEnd();
    int put_SessionEnd(int SessionEnd);
    int get_EKLZFlags();
    int get_EKLZKPKNumber();
    int put_EKLZKPKNumber(int KPKNumber);
    int get_UnitType();
    int put_UnitType(int UnitType);
    int get_PictureNumber();
    int put_PictureNumber(int PictureNumber);
    int get_LeftMargin();
    int put_LeftMargin(int LeftMargin);
    int get_Memory();
    int get_PictureState();
    int get_Width();
    int put_Width(int Width);
    int get_Operator();
    int put_Operator(int Operator);
    int put_FontBold(boolean FontBold);
    boolean get_FontBold();
    int put_FontItalic(boolean FontItalic);
    boolean get_FontItalic();
    int put_FontNegative(boolean FontNegative);
    boolean get_FontNegative();
    int put_FontUnderline(boolean FontUnderline);
    boolean get_FontUnderline();
    int put_FontDblHeight(boolean FontDblHeight);
    boolean get_FontDblHeight();
    int put_FontDblWidth(boolean FontDblWidth);
    boolean get_FontDblWidth();
    int put_PrintPurpose(int PrintPurpose);
    int get_PrintPurpose();
    int put_ReceiptFont(int ReceiptFont);
    int get_ReceiptFont();
    int put_ReceiptFontHeight(int ReceiptFontHeight);
    int get_ReceiptFontHeight();
    int put_ReceiptBrightness(int ReceiptBrightness);
    int get_ReceiptBrightness();
    int put_ReceiptLinespacing(int ReceiptLinespacing);
    int get_ReceiptLinespacing();
    int put_JournalFont(int JournalFont);
    int get_JournalFont();
    int put_JournalFontHeight(int JournalFontHeight);
    int get_JournalFontHeight();
    int put_JournalBrightness(int JournalBrightness);
    int get_JournalBrightness();
    int put_JournalLinespacing(int JournalLinespacing);
    int get_JournalLinespacing();
    int put_SummPointPosition(int SummPointPosition);
    int get_SummPointPosition();
    int put_TaxNumber(int TaxNumber);
    int get_TaxNumber();
    int put_BarcodePrintType(int BarcodePrintType);
    int get_BarcodePrintType();
    int put_BarcodeControlCode(boolean BarcodeControlCode);
    boolean get_BarcodeControlCode();
    int put_BarcodeCorrection(int BarcodeCorrection);
    int get_BarcodeCorrection();
    int put_BarcodeEncoding(int BarcodeEncoding);
    int get_BarcodeEncoding();
    int put_BarcodeEncodingMode(int BarcodeEncodingMode);
    int get_BarcodeEncodingMode();
    int put_FeedValue(int FeedValue);
    int get_FeedValue();
    /**
     * get_ClsPtr is one of several getters returning long (also the scanner port, pin pad, modem
     * and WiFi getters); the interface gives these values no type beyond long.
     */
    long get_ClsPtr();
    /**
     * Pixel and character line lengths exist in a general form and per target, with Rcp, Jrn and
     * Slip variants, so a caller can query whichever target it prints to.
     */
    int get_PixelLineLength();
    int get_RcpPixelLineLength();
    int get_JrnPixelLineLength();
    int get_SlipPixelLineLength();
    int get_RcpCharLineLength();
    int get_JrnCharLineLength();
    int get_SlipCharLineLength();
    int put_Count(int Count);
    int get_Count();
    int put_SlotNumber(int Slot);
    int get_SlotNumber();
    boolean get_DrawerOpened();
    boolean get_CoverOpened();
    boolean get_BatteryLow();
    String get_VerHi();
    String get_VerLo();
    String get_Build();
    int get_Codepage();
    double get_Remainder();
    double get_Change();
    int get_LogicalNumber();
    int put_LogicalNumber(int LogicalNumber);
    int get_OperationType();
    int put_OperationType(int OperationType);
    int put_DiscountNumber(int DiscountNumber);
    int get_DiscountNumber();
    int put_CounterType(int CounterType);
    int get_CounterType();
    double get_PowerSupplyValue();
    int get_PowerSupplyState();
    int put_PowerSupplyType(int PowerSupplyType);
    int get_PowerSupplyType();
    int put_StepCounterType(int StepCounterType);
    int get_StepCounterType();
    int put_Destination(int Destination);
    int get_Destination();
    int put_BarcodePixelProportions(int BarcodePixelProportions);
    int get_BarcodePixelProportions();
    int put_BarcodeProportions(int BarcodeProportions);
    int get_BarcodeProportions();
    int put_BarcodeColumns(int BarcodeColumns);
    int get_BarcodeColumns();
    int put_BarcodeRows(int BarcodeRows);
    int get_BarcodeRows();
    int put_BarcodePackingMode(int BarcodePackingMode);
    int get_BarcodePackingMode();
    int put_BarcodeUseProportions(boolean BarcodeUseProportions);
    boolean get_BarcodeUseProportions();
    int put_BarcodeUseRows(boolean BarcodeUseRows);
    boolean get_BarcodeUseRows();
    int put_BarcodeUseColumns(boolean BarcodeUseColumns);
    boolean get_BarcodeUseColumns();
    int put_BarcodeUseCorrection(boolean BarcodeUseCorrection);
    boolean get_BarcodeUseCorrection();
    int put_BarcodeUseCodeWords(boolean BarcodeUseCodeWords);
    boolean get_BarcodeUseCodeWords();
    int put_BarcodeInvert(boolean BarcodeInvert);
    boolean get_BarcodeInvert();
    int put_BarcodeDeferredPrint(boolean BarcodeDeferredPrint);
    boolean get_BarcodeDeferredPrint();
    int put_BarcodeNumber(int BarcodeNumber);
    int get_BarcodeNumber();
    int put_DrawerOnTimeout(int DrawerOnTimeout);
    int get_DrawerOnTimeout();
    int put_DrawerOffTimeout(int DrawerOffTimeout);
    int get_DrawerOffTimeout();
    int put_DrawerOnQuantity(int DrawerOnQuantity);
    int get_DrawerOnQuantity();
    int put_Frequency(int Frequency);
    int get_Frequency();
    int put_Duration(int Duration);
    int get_Duration();
    int put_Directory(String Directory);
    String get_Directory();
    int put_FileSize(int FileSize);
    int get_FileSize();
    int put_FileOpenType(int FileOpenType);
    int get_FileOpenType();
    int put_FileOpenMode(int FileOpenMode);
    int get_FileOpenMode();
    int put_FileOffset(int FileOffset);
    int get_FileOffset();
    int put_FileReadSize(int FileReadSize);
    int get_FileReadSize();
    /**
     * Actions from here on take no arguments and return int, so every input they use must already
     * be set through the put_ methods above.
     */
    int SetMode();
    int ResetMode();
    int Beep();
    int Sound();
    int OpenDrawer();
    int AdvancedOpenDrawer();
    int FullCut();
    int PartialCut();
    int Feed();
    /**
     * Directory and file actions take no path or buffer arguments; they rely on put_Directory,
     * put_FileName, put_FileOffset, put_FileReadSize and the open type and mode properties.
     */
    int OpenDirectory();
    int ReadDirectory();
    int CloseDirectory();
    int OpenFile();
    int CloseFile();
    int DeleteFileFromSD();
    int WriteFileToSD();
    int ReadFile();
    int GetStatus();
    int GetRegister();
    int GetRange();
    int GetSumm(); 
    /**
     * Session, cash and cheque actions get amounts, names and kinds from properties such as
     * put_Summ, put_Price, put_Quantity and put_CheckType.
     */
    int OpenSession();
    int CashIncome();
    int CashOutcome();
    int Report();
    int NewDocument();
    int OpenCheck();
    int Registration();
    int Annulate();
    int Return();
    int Buy();
    int BuyReturn();
    int BuyAnnulate();
    int Storno();
    int Discount();
    int Charge();
    int ResetChargeDiscount();
    int Payment();
    int StornoPayment();
    int CancelCheck();
    int CloseCheck();
    int SummTax();
    int StornoTax();
    int PrintString();
    int AddTextField();
    int PrintFormattedText();
    int PrintHeader();
    int PrintFooter();
    int BeginDocument();
    int EndDocument();
    int PrintLastCheckCopy();
    int PrintBarcode();
    int PrintPicture();
    int GetPictureArrayStatus();
    int GetPictureStatus();
    int PrintPictureByNumber();
    int AddPicture();
    int AddPictureFromFile();
    int DeleteLastPicture();
    int ClearPictureArray();
    int GetPicture();
    int ClearBarcodeArray();
    int GetBarcode();
    int PrintBarcodeByNumber();
    int DeleteLastBarcode();
    /**
     * Two bracketed families, BeginReport/GetRecord/EndReport and BeginAdd/SetRecord/EndAdd, each
     * declared as begin, step and end.
     */
    int BeginReport();
    int GetRecord();
    int EndReport();
    int BeginAdd();
    int SetRecord();
    int EndAdd();
    int SetCaption();
    int GetCaption();
    int SetValue();
    int GetValue();
    int SetTableField();
    int GetTableField();
    int Fiscalization();
    int ResetSummary();
    int SetDate();
    int SetTime();
    int GetLicense();
    int SetLicense();
    int SetPointPosition();
    int SetSerialNumber();
    int InitTables();
    int TechZero();
    int RunCommand();
    int TestConnector();
    int DemoPrint();
    int PowerOff();
    int ClearOutput();
    int WriteData();
    int EKLZActivate(); 
    int EKLZCloseArchive();
    int EKLZGetStatus();
    /**
     * Registers the ScannerHandler; the parameter shares its name with its type, which Java allows
     * because types and variables live in separate namespaces.
     */
    int put_ScannerEventHandler(ScannerHandler ScannerHandler);
    long get_ScannerPortHandler();
    int put_ScannerMode(int ScannerMode);
    int get_ScannerMode();
    /**
     * The pin pad, modem and WiFi channels each have a parallel set of methods: a mode setter,
     * power on and off, open and close, write and read, and a status query.
     */
    int put_PinPadMode(int PinPadMode);
    int get_PinPadMode();
    int PowerOnPinPad();
    int PowerOffPinPad();
    int WritePinPad();
    int ReadPinPad();    
    long get_PinPadDevice();
    int put_ModemMode(int ModemMode);
    int get_ModemMode();
    int PowerOnModem();
    int PowerOffModem();
    int WriteModem();
    int ReadModem();
    long get_ModemDevice();
    /**
     * A single ReadSize, WriteSize and NeedResultFlag set is declared, and none of them is named
     * after a particular channel.
     */
    int put_ReadSize(int ReadSize);
    int get_ReadSize();
    int put_NeedResultFlag(boolean NeedResultFlag);
    boolean get_NeedResultFlag();
    int OpenPinPad();
    int ClosePinPad();
    int OpenModem();
    int CloseModem();
    int put_ModemConnectionType(int ModemConnectionType);
    int get_ModemConnectionType();    
    /**
     * The modem and WiFi channels also take an address as a String and a port as an int, next to a
     * connection type.
     */
    int put_ModemAddress(String ModemAddress);
    String get_ModemAddress();    
    int put_ModemPort(int ModemPort);
    int get_ModemPort();        
    int GetModemStatus();
    int GetPinPadStatus();
    int get_WriteSize(); 
    int get_ModemStatus();    
    int get_ModemSignal();
    String get_ModemOperator();
    String get_ModemError();
    int GetDeviceMetrics();
    String get_DeviceDescription();
    int GetCurrentMode();
    boolean get_OutOfPaper();
    boolean get_PrinterConnectionFailed();
    boolean get_PrinterMechanismError();
    boolean get_PrinterCutMechanismError();
    boolean get_PrinterOverheatError();
    int GetCurrentStatus();
    int GetLastSummary();    
    int get_AdvancedMode();        
    int put_BottomMargin(int BottomMargin);
    int get_BottomMargin();    
    int EKLZGetKPK();
    int get_EKLZKPK();
    int put_BarcodeVersion(int BarcodeVersion);
    int get_BarcodeVersion();    
    int put_TaxPassword(String TaxPassword);
    String get_TaxPassword();
    int put_Classifier(String Classifier);
    String get_Classifier();   
    /**
     * A fiscal property is described by number, type, value, print flag and user flag;
     * WriteFiscalProperty, ReadFiscalProperty and AddFiscalProperty take no arguments and rely on
     * these.
     */
    int put_FiscalPropertyNumber(int number);
    int get_FiscalPropertyNumber();
    int put_FiscalPropertyValue(String value);
    String get_FiscalPropertyValue();
    int put_FiscalPropertyType(int type);
    int get_FiscalPropertyType();
    int put_FiscalPropertyPrint(boolean print);
    boolean get_FiscalPropertyPrint();
    int WriteFiscalProperty();
    int ReadFiscalProperty();
    boolean get_HasNotSendedDocs();
    int RunFNCommand();
    int get_CounterDimension();
    int put_CounterDimension(int CounterDimension);
    double get_DiscountInSession();
    double get_ChargeInSession();
    int get_NetworkError();
    int get_OFDError();
    int get_FNError();
    int get_TimeoutACK();
    int put_TimeoutACK(int timeout);
    int get_TimeoutENQ();
    int put_TimeoutENQ(int timeout);
    int AddBarcode();
    int GetBarcodeArrayStatus();
    int Correction();
    int ReturnCorrection();
    int BuyCorrection();
    int BuyReturnCorrection();
    int put_PrintCheck(boolean print);
    boolean get_PrintCheck();
    int get_FNState();
    int GetUnitVersion();
    /**
     * Per-position tax sum, tax mode, position type, payment type and sum are all separate
     * properties, each with its own setter.
     */
    double get_TaxSum();
    int put_TaxSum(double value);
    int get_TaxMode();
    int put_TaxMode(int value);
    int get_PositionType();
    int put_PositionType(int value);
    int get_PositionPaymentType();
    int put_PositionPaymentType(int value);
    int AddFiscalProperty(); 
    int ResetFiscalProperties();
    int get_FfdVersion();
    int get_DeviceFfdVersion();
    int get_FNFfdVersion();
    int get_CommandCode();
    int get_ErrorCode();
    String get_ErrorData();
    int put_PositionSum(double value);
    double get_PositionSum();
    int put_FiscalPropertyUser(boolean value);
    boolean get_FiscalPropertyUser();    
    int put_WiFiMode(int WiFiMode);
    int get_WiFiMode();
    int WriteWiFi();
    int ReadWiFi();    
    long get_WiFiDevice();
    int PowerOnWiFi();
    int PowerOffWiFi();
    int put_WiFiConnectionType(int WiFiConnectionType);
    int get_WiFiConnectionType();     
    int put_WiFiAddress(String WiFiAddress);
    String get_WiFiAddress();    
    int put_WiFiPort(int WiFiPort);
    int get_WiFiPort();        
    int GetWiFiStatus();
    int get_WiFiStatus();
    int OpenWiFi();
    int CloseWiFi();
    boolean get_FNFiscal();
    boolean get_ENVDMode();
    int BeginFormFiscalProperty();
    int EndFormFiscalProperty();
    /**
     * put_LogLvl has a getter, but put_LogMessage does not, so a message can be supplied but not
     * read back.
     */
    int put_LogLvl(int LogLvl);
    int get_LogLvl();    
    int SetLogLvl();
    int ResetLogLvl();
    int put_LogMessage(String LogMessage);
    int WriteLog();
    /**
     * These two break the get_ prefix pattern, so code that finds getters by looking for "get_"
     * will miss them.
     */
    boolean getENVDEnabled();
    int getTaxNumeration();
    int put_DocNumberEnd(int DocNumberEnd);
    int get_DocNumberEnd();
    int put_BarcodeOverlay(boolean BarcodeOverlay);
    boolean get_BarcodeOverlay();
    int put_PositionQuantityType(int PositionQuantityType);
    int get_PositionQuantityType();  
    int SetDateTime();
    int ContinuePrint();
    int get_BatteryCharge();
    int put_UseOnlyTaxNumber(boolean UseOnlyTaxNumber);
    boolean get_UseOnlyTaxNumber();
    int AddTextAttribute();
    int AddFormattedTextAttribute();
    int put_CheckAttributeNumber(int CheckAttributeNumber);
    int get_CheckAttributeNumber();
    Date get_TimeEnd();
    int put_TimeEnd(Date TimeEnd);
    /**
     * Operation type and data have setters only, and the outcome comes back as a String from
     * get_SystemOperationResult.
     */
    int put_SystemOperationType(int SystemOperationType);
    int put_SystemOperationData(String SystemOperationData);
    String get_SystemOperationResult();
    int ExecSystemOperation();
    /**
     * Journal data and attribute types are read-write, while get_JournalDocumentType is read-only.
     */
    int put_JournalDataType(int JournalDataType);
    int get_JournalDataType();
    int put_JournalAttributesType(int JournalAttributesType);
    int get_JournalAttributesType();
    int get_JournalDocumentType();
    int GetJournalStatus();
}
