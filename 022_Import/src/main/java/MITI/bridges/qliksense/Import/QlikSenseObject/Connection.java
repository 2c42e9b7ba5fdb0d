/*
 * Holds a connection record that Gson fills from the JSON keys named in the annotations.
 * getConnectionType turns the raw qType text, and sometimes qri, into a coarse connection kind.
 */
package MITI.bridges.qliksense.Import.QlikSenseObject;

import com.google.gson.annotations.SerializedName;

public class Connection extends BaseQlikSenseObject {
    /**
     * The JSON key is qConnectStatement, but the field and its accessors use a different name.
     */
    @SerializedName("qConnectStatement")
    private String qConnectionString;
    @SerializedName("qType")
    private String qType;
    @SerializedName("qri")
    private String qri;

    @SerializedName("space")
    public String spaceId;

    public enum CONNECTION_TYPE {
        FOLDER,
        ODBC,
        OLEDB,
        CUSTOM,
        REST,
        AMAZON_S3
    }

    public String getqConnectionString() {
        return qConnectionString;
    }

    public void setqConnectionString(String qConnectionString) {
        this.qConnectionString = qConnectionString;
    }

    public String getqType() {
        return qType;
    }

    public void setqType(String qType) {
        this.qType = qType;
    }

    public void setQri(String qri) {
        this.qri = qri;
    }

    public CONNECTION_TYPE getConnectionType() {
        // ODBC is the fallback for any unmatched qType. qType must not be null, or the first
        // comparison throws.
        CONNECTION_TYPE type = CONNECTION_TYPE.ODBC;
        if (qType.equalsIgnoreCase("ODBC")) type = CONNECTION_TYPE.ODBC;
        else if (qType.equalsIgnoreCase("OLEDB")) type = CONNECTION_TYPE.OLEDB;
        else if (qType.equalsIgnoreCase("QvOdbcConnectorPackage.exe")) type = CONNECTION_TYPE.CUSTOM;
        else if (qType.equalsIgnoreCase("QvRestConnector.exe")) type = CONNECTION_TYPE.REST;

        else if (qType.equalsIgnoreCase("QvWebStorageProviderConnectorPackage.exe")) {
            // A web-storage connector counts as AMAZON_S3 only when qri has the S3 file prefix,
            // and otherwise stays ODBC. qri must be set here.
            if (this.qri.startsWith("qri:file:s3://")) type = CONNECTION_TYPE.AMAZON_S3;
        } else if (qType.equalsIgnoreCase("folder")) type = CONNECTION_TYPE.FOLDER;

        return type;
    }

}
