/*
 * Models the server reply that starts a payment and lets it move between Android components as a
 * Parcel. Gson fills the outer fields and the nested PaymentInitializeData from the keys named in
 * the SerializedName annotations, and any key the reply leaves out stays null. The nested object
 * declares fields for a long list of gateway keys side by side, and a reply need not fill them
 * all, so any getter there can return null. To pass the reply on, writeToParcel flattens the outer
 * fields and then the nested object. CREATOR rebuilds both through the Parcel constructors, which
 * must read values in exactly the order they were written.
 */
package com.belbevo.lfgos.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Apart from feeData, every field here is a String, so amounts such as TXN_AMOUNT keep the
 * server's text: a JSON number like 1500 arrives as "1500", and callers parse it before doing
 * arithmetic. There are no setters, so values change only through Gson or the Parcel constructor.
 */
public class PaymentInitializeResponse implements Parcelable {

    /**
     * Key matching is exact and case-sensitive, so these three upper-case keys fill their fields
     * only when the reply uses the same case; the remaining outer keys are lower-case.
     */
    @SerializedName(value = "ORDER_ID")
    private String orderId;

    @SerializedName(value = "CUST_ID")
    private String custId;

    @SerializedName(value = "TXN_AMOUNT")
    private String txnAmount;

    /**
     * Kept exactly as received; this class neither computes nor checks it.
     */
    @SerializedName(value = "paytm_checksum")
    private String paytmChecksum;

    @SerializedName(value = "unique_ref_no")
    private String uniqueRefNo;

    /**
     * Independent of the other fields: the class does not inspect it, so a reply can carry both an
     * error text and payment values, and callers decide which to use.
     */
    @SerializedName(value = "error_msg")
    private String errorMsg;

    /**
     * Nested settings object under the feedatajson key. A missing key or a JSON null leaves it
     * null, and it still parcels, since writeParcelable writes a null marker that readParcelable
     * turns back into null.
     */
    @SerializedName(value = "feedatajson")
    private PaymentInitializeData feeData;

    /**
     * Each getter hands back the stored reference as is, so null means the key was absent or null
     * in the reply.
     */
    public String getUniqueRefNo() {
        return uniqueRefNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getCustId() {
        return custId;
    }

    public String getTxnAmount() {
        return txnAmount;
    }

    public String getPaytmChecksum() {
        return paytmChecksum;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public PaymentInitializeData getFeeData() {
        return feeData;
    }


    /**
     * CREATOR uses this to rebuild an instance from writeToParcel's output. Parcel values carry no
     * names, so each read must sit at the same position as its write: reading data before feeData,
     * for example, would shift every value after it into the wrong field.
     */
    protected PaymentInitializeResponse(Parcel in) {
        orderId = in.readString();
        custId = in.readString();
        txnAmount = in.readString();
        paytmChecksum = in.readString();
        uniqueRefNo = in.readString();
        errorMsg = in.readString();
        // Passing this class's loader lets readParcelable resolve the class name that
        // writeParcelable stored and find the nested CREATOR.
        feeData = in.readParcelable(PaymentInitializeData.class.getClassLoader());
        // data is declared at the very end of the class yet is parcelled here last; only the
        // agreement between the two methods matters, not where the field is declared.
        data = in.readString();
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and
     * called CREATOR; newArray only allocates an array whose slots are null.
     */
    public static final Creator<PaymentInitializeResponse> CREATOR = new Creator<PaymentInitializeResponse>() {
        @Override
        public PaymentInitializeResponse createFromParcel(Parcel in) {
            return new PaymentInitializeResponse(in);
        }

        @Override
        public PaymentInitializeResponse[] newArray(int size) {
            return new PaymentInitializeResponse[size];
        }
    };

    /**
     * Zero says the parcelled form carries no file descriptors, which holds because it contains
     * only Strings and the nested object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order the Parcel constructor reads. A field added to the class needs a
     * matching write here and read there at the same position, or it is lost when the object
     * crosses a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(custId);
        dest.writeString(txnAmount);
        dest.writeString(paytmChecksum);
        dest.writeString(uniqueRefNo);
        dest.writeString(errorMsg);
        // Writes the nested object's class name ahead of its fields and passes flags on to its own
        // writeToParcel.
        dest.writeParcelable(feeData, flags);
        dest.writeString(data);
    }


    /**
     * Gateway settings parsed from feedatajson. Each SerializedName value must stay unique within
     * the class, because Gson rejects a class in which two fields map to the same key; keys that
     * differ only by case, such as "MID" and "mid", count as different and fill separate fields.
     * The annotation value, not the field name, decides which key fills a field, so fields can be
     * renamed freely while the key text must stay exactly as the server sends it.
     */
    public static class PaymentInitializeData implements Parcelable {

        @SerializedName(value = "unique_id")
        private String uniqueId;
        @SerializedName(value = "Checksum")
        private String checksum;
        /**
         * Upper-case "RU" is a different key from the lower-case "ru" that fills responseUrl, so a
         * reply carrying only "ru" leaves this field null.
         */
        @SerializedName(value = "RU")
        private String returnUrlAlt;
        @SerializedName(value = "MerchantID")
        private String merchantIdentifier;
        /**
         * The only non-String field in the class. It is parcelled with writeStringList and rebuilt
         * with createStringArrayList, so a null list comes back null and an empty list comes back
         * empty.
         */
        @SerializedName(value = "success_array")
        private List<String> successArray;
        @SerializedName(value = "CurrencyType")
        private String currencyType;
        @SerializedName(value = "SecurityID")
        private String securityId;
        @SerializedName(value = "marchantcompany")
        private String merchantCompany;
        @SerializedName(value = "test_post_url")
        private String testPostUrl;
        @SerializedName(value = "hostname")
        private String hostname;
        @SerializedName(value = "txncurrency")
        private String txnCurrency;
        /**
         * Secret-like values such as this one, salt, password and the other secret and key fields
         * are held as plain Strings and are copied into any Parcel written from this object.
         */
        @SerializedName(value = "secure_secret")
        private String secureSecret;
        @SerializedName(value = "cust_acc_no")
        private String custAccNo;
        @SerializedName(value = "country")
        private String country;
        @SerializedName(value = "key")
        private String key;
        @SerializedName(value = "salt")
        private String salt;
        /**
         * Fills from "surl" only; the longer "success_url" key goes to successUrlField, so the two
         * never overwrite each other.
         */
        @SerializedName(value = "surl")
        private String successUrl;
        @SerializedName(value = "furl")
        private String failureUrl;
        @SerializedName(value = "bill_gen_url")
        private String billGenUrl;
        @SerializedName(value = "citrus_return_url")
        private String citrusReturnUrl;


        /**
         * "productid" without an underscore; "product_id" is a separate key held in productCode.
         */
        @SerializedName(value = "productid")
        private String productId;
        @SerializedName(value = "uname")
        private String uname;
        @SerializedName(value = "password")
        private String password;
        @SerializedName(value = "clientcode")
        private String clientCode;
        @SerializedName(value = "signature_request")
        private String signatureRequest;
        @SerializedName(value = "signature_response")
        private String signatureResponse;
        @SerializedName(value = "discriminator")
        private String discriminator;
        @SerializedName(value = "ru")
        private String responseUrl;
        /**
         * Lower-case "callback_url"; the upper-case "CALLBACK_URL" key goes to callbackUrlCaps.
         */
        @SerializedName(value = "callback_url")
        private String callbackUrl;
        @SerializedName(value = "api_key")
        private String apiKey;
        @SerializedName(value = "description")
        private String description;
        /**
         * Key "mid" in lower case; the field actually named mid holds the upper-case "MID" key.
         * For a reply with "MID":"A" and "mid":"B", getMid returns "A" and getMidValue returns
         * "B".
         */
        @SerializedName(value = "mid")
        private String midValue;


        @SerializedName(value = "vanity_url")
        private String vanityUrl;
        @SerializedName(value = "signup_id")
        private String signupId;
        @SerializedName(value = "signup_secret")
        private String signupSecret;
        @SerializedName(value = "signin_id")
        private String signinId;
        @SerializedName(value = "signin_secret")
        private String signinSecret;


        @SerializedName(value = "merchant_id")
        private String merchantId;
        @SerializedName(value = "redirect_url")
        private String redirectUrl;
        @SerializedName(value = "accessCode")
        private String accessCode;
        @SerializedName(value = "workingKey")
        private String workingKey;
        @SerializedName(value = "cancel_url")
        private String cancelUrl;
        @SerializedName(value = "return_enc_url")
        private String returnEncUrl;
        @SerializedName(value = "optional_fields")
        private String optionalFields;
        /**
         * One of several return-address keys, each kept in its own field: "return_url" here,
         * "RETURN_URL" in returnUrlConst, "RU" in returnUrlAlt and "ru" in responseUrl.
         */
        @SerializedName(value = "return_url")
        private String returnUrl;


        @SerializedName(value = "account_id")
        private String accountId;
        @SerializedName(value = "mandatory_extra_parameter")
        private String mandatoryExtraParameter;
        @SerializedName(value = "mandatory_fields")
        private String mandatoryFields;


        @SerializedName(value = "checksum_no_use_mobile")
        private String checksumNoUseMobile;
        @SerializedName(value = "checksum_no_use_email")
        private String checksumNoUseEmail;
        @SerializedName(value = "url")
        private String url;

        @SerializedName(value = "REQUEST_TYPE")
        private String requestType;

        @SerializedName(value = "secret")
        private String secret;
        /**
         * The "username" key fills this field, while "uname" fills the field uname that
         * getUserName returns.
         */
        @SerializedName(value = "username")
        private String loginUsername;
        @SerializedName(value = "mercid")
        private String mercId;
        @SerializedName(value = "success_url")
        private String successUrlField;
        @SerializedName(value = "marchant_name")
        private String merchantName;
        @SerializedName(value = "CID")
        private String cid;
        @SerializedName(value = "CNY")
        private String cny;
        @SerializedName(value = "RE1")
        private String re1;
        @SerializedName(value = "RE2")
        private String re2;
        @SerializedName(value = "encKey")
        private String encKey;

        @SerializedName(value = "RETURN_URL")
        private String returnUrlConst;
        @SerializedName(value = "TYPE")
        private String paymentType;
        @SerializedName(value = "VER")
        private String version;

        @SerializedName(value = "check_sum_key")
        private String checksumKey;
        @SerializedName(value = "corp_key")
        private String corpKey;
        @SerializedName(value = "ppi_parameter")
        private String ppiParameter;


        /**
         * Reads values in the order writeToParcel writes them, which follows neither the
         * declarations nor the getters: callbackUrlCaps, declared near the end of the class, is
         * read tenth, straight after testPostUrl. A new field needs a read here and a write there
         * at the same position, or every later value lands in the wrong field.
         */
        protected PaymentInitializeData(Parcel in) {
            uniqueId = in.readString();
            checksum = in.readString();
            returnUrlAlt = in.readString();
            merchantIdentifier = in.readString();
            // Must stay paired with writeStringList, which writes a length before the strings.
            successArray = in.createStringArrayList();
            currencyType = in.readString();
            securityId = in.readString();
            merchantCompany = in.readString();
            testPostUrl = in.readString();
            callbackUrlCaps = in.readString();
            currency = in.readString();
            mode = in.readString();
            livePostUrl = in.readString();
            secretKey = in.readString();
            testStatusApiLink = in.readString();
            merchantKey = in.readString();
            statusApiLink = in.readString();
            channelId = in.readString();
            mid = in.readString();
            industryTypeId = in.readString();
            website = in.readString();
            theme = in.readString();
            hostname = in.readString();
            txnCurrency = in.readString();
            secureSecret = in.readString();
            custAccNo = in.readString();
            country = in.readString();
            key = in.readString();
            salt = in.readString();
            successUrl = in.readString();
            failureUrl = in.readString();
            billGenUrl = in.readString();
            citrusReturnUrl = in.readString();
            vanityUrl = in.readString();
            signupId = in.readString();
            signupSecret = in.readString();
            signinId = in.readString();
            signinSecret = in.readString();
            merchantId = in.readString();
            redirectUrl = in.readString();
            accessCode = in.readString();
            workingKey = in.readString();
            cancelUrl = in.readString();
            returnEncUrl = in.readString();
            optionalFields = in.readString();
            returnUrl = in.readString();
            accountId = in.readString();
            mandatoryExtraParameter = in.readString();
            mandatoryFields = in.readString();
            checksumNoUseMobile = in.readString();
            checksumNoUseEmail = in.readString();
            requestType = in.readString();
            secret = in.readString();
            loginUsername = in.readString();
            mercId = in.readString();
            successUrlField = in.readString();
            merchantName = in.readString();
            cid = in.readString();
            cny = in.readString();
            re1 = in.readString();
            returnUrlConst = in.readString();
            paymentType = in.readString();
            version = in.readString();
            checksumKey = in.readString();
            corpKey = in.readString();
            ppiParameter = in.readString();
            apiKey = in.readString();
            description = in.readString();
            midValue = in.readString();
            productCode = in.readString();
            url = in.readString();
            re2 = in.readString();
            encKey = in.readString();
            productId = in.readString();
            uname = in.readString();
            password = in.readString();
            clientCode = in.readString();
            signatureRequest = in.readString();
            signatureResponse = in.readString();
            discriminator = in.readString();
            responseUrl = in.readString();
            callbackUrl = in.readString();
            // The fields declared after writeToParcel are read last here, in the same order they
            // are written there, ending with responseHashKey.
            airpayMerchantId = in.readString();
            apiUrl = in.readString();
            atomClientCode = in.readString();
            atomMerchantId = in.readString();
            atomProductId = in.readString();
            atomReturnUrl = in.readString();
            billdeskMerchantId = in.readString();
            billdeskReturnUrl = in.readString();
            domainUrl = in.readString();
            encryptionKey = in.readString();
            environment = in.readString();
            keyId = in.readString();
            name = in.readString();
            paymentGateway = in.readString();
            paytmMerchantId = in.readString();
            requestHashKey = in.readString();
            responseHashKey = in.readString();
        }

        public String getRe2() {
            return re2;
        }

        public String getEncKey() {
            return encKey;
        }

        public String getUniqueId() {
            return uniqueId;
        }

        public String getChecksum() {
            return checksum;
        }

        public String getReturnUrlAlt() {
            return returnUrlAlt;
        }

        public String getMerchantIdentifier() {
            return merchantIdentifier;
        }

        public String getCurrencyType() {
            return currencyType;
        }

        public String getSecurityId() {
            return securityId;
        }

        public String getMerchantCompany() {
            return merchantCompany;
        }

        public String getTestPostUrl() {
            return testPostUrl;
        }

        /**
         * Returns the value of the upper-case "CALLBACK_URL" key; getCallbackUrl returns the
         * lower-case one.
         */
        public String getCallbackUrlCaps() {
            return callbackUrlCaps;
        }

        public String getCurrency() {
            return currency;
        }

        public String getMode() {
            return mode;
        }

        public String getLivePostUrl() {
            return livePostUrl;
        }

        public String getSecretKey() {
            return secretKey;
        }

        public String getStatusApiLink() {
            return statusApiLink;
        }

        public String getChannelId() {
            return channelId;
        }

        /**
         * Returns the upper-case "MID" key; midValue holds the lower-case key.
         */
        public String getMid() {
            return mid;
        }

        public String getIndustryTypeId() {
            return industryTypeId;
        }

        public String getWebsite() {
            return website;
        }

        public String getHostname() {
            return hostname;
        }

        public String getTxnCurrency() {
            return txnCurrency;
        }

        public String getSecureSecret() {
            return secureSecret;
        }

        public String getCustAccNo() {
            return custAccNo;
        }

        public String getKey() {
            return key;
        }

        public String getSalt() {
            return salt;
        }

        public String getSuccessUrl() {
            return successUrl;
        }

        public String getFailureUrl() {
            return failureUrl;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public String getAccessCode() {
            return accessCode;
        }

        public String getWorkingKey() {
            return workingKey;
        }

        public String getCancelUrl() {
            return cancelUrl;
        }

        public String getReturnEncUrl() {
            return returnEncUrl;
        }

        public String getOptionalFields() {
            return optionalFields;
        }

        public String getReturnUrl() {
            return returnUrl;
        }

        public String getAccountId() {
            return accountId;
        }

        public String getMandatoryFields() {
            return mandatoryFields;
        }

        public String getCallbackUrl() {
            return callbackUrl;
        }

        public String getApiKey() {
            return apiKey;
        }

        public String getDescription() {
            return description;
        }

        public String getMidValue() {
            return midValue;
        }

        /**
         * Zero, because nothing written in writeToParcel is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Returns the "product_id" key; getProductId returns the separate "productid" key.
         */
        public String getProductCode() {
            return productCode;
        }

        public String getUrl() {
            return url;
        }

        /**
         * These fields sit among the methods, but placement does not matter: Gson maps them by
         * their annotations, and the Parcel code handles them at the positions listed in the
         * constructor and writeToParcel.
         */
        @SerializedName(value = "currency")
        private String currency;
        @SerializedName(value = "mode")
        private String mode;
        @SerializedName(value = "live_post_url")
        private String livePostUrl;
        @SerializedName(value = "secret_key")
        private String secretKey;

        @SerializedName(value = "test_status_api_link")
        private String testStatusApiLink;
        @SerializedName(value = "MERCHANT_KEY")
        private String merchantKey;
        @SerializedName(value = "status_api_link")
        private String statusApiLink;

        @SerializedName(value = "CHANNEL_ID")
        private String channelId;
        @SerializedName(value = "MID")
        private String mid;
        @SerializedName(value = "INDUSTRY_TYPE_ID")
        private String industryTypeId;
        @SerializedName(value = "WEBSITE")
        private String website;
        @SerializedName(value = "THEME")
        private String theme;
        @SerializedName(value = "product_id")
        private String productCode;
        @SerializedName(value = "CALLBACK_URL")
        private String callbackUrlCaps;

        public String getCid() {
            return cid;
        }

        public String getCny() {
            return cny;
        }

        public String getRe1() {
            return re1;
        }

        /**
         * Returns the upper-case "RETURN_URL" key, not "return_url".
         */
        public String getReturnUrlConst() {
            return returnUrlConst;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public String getVersion() {
            return version;
        }

        public String getChecksumKey() {
            return checksumKey;
        }

        public String getCorpKey() {
            return corpKey;
        }

        public String getPpiParameter() {
            return ppiParameter;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getSecret() {
            return secret;
        }

        public String getLoginUsername() {
            return loginUsername;
        }

        public String getMercId() {
            return mercId;
        }

        /**
         * readParcelable in the outer class locates this field by name when rebuilding feeData, so
         * it must stay public, static and called CREATOR.
         */
        public static final Creator<PaymentInitializeData> CREATOR = new Creator<PaymentInitializeData>() {
            @Override
            public PaymentInitializeData createFromParcel(Parcel in) {
                return new PaymentInitializeData(in);
            }

            @Override
            public PaymentInitializeData[] newArray(int size) {
                return new PaymentInitializeData[size];
            }
        };

        public String getProductId() {
            return productId;
        }

        /**
         * Reads the field uname, filled from the "uname" key, not loginUsername.
         */
        public String getUserName() {
            return uname;
        }

        public String getPassword() {
            return password;
        }

        public String getClientCode() {
            return clientCode;
        }

        public String getSignatureRequest() {
            return signatureRequest;
        }

        public String getSignatureResponse() {
            return signatureResponse;
        }

        public String getDiscriminator() {
            return discriminator;
        }

        public String getResponseUrl() {
            return responseUrl;
        }

        /**
         * Mirrors the constructor line for line. Every value goes through writeString except the
         * success list, so flags does not affect the output.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(uniqueId);
            dest.writeString(checksum);
            dest.writeString(returnUrlAlt);
            dest.writeString(merchantIdentifier);
            // Writes a length first, or a null marker when the list is null, for
            // createStringArrayList to read back.
            dest.writeStringList(successArray);
            dest.writeString(currencyType);
            dest.writeString(securityId);
            dest.writeString(merchantCompany);
            dest.writeString(testPostUrl);
            dest.writeString(callbackUrlCaps);
            dest.writeString(currency);
            dest.writeString(mode);
            dest.writeString(livePostUrl);
            dest.writeString(secretKey);
            dest.writeString(testStatusApiLink);
            dest.writeString(merchantKey);
            dest.writeString(statusApiLink);
            dest.writeString(channelId);
            dest.writeString(mid);
            dest.writeString(industryTypeId);
            dest.writeString(website);
            dest.writeString(theme);
            dest.writeString(hostname);
            dest.writeString(txnCurrency);
            dest.writeString(secureSecret);
            dest.writeString(custAccNo);
            dest.writeString(country);
            dest.writeString(key);
            dest.writeString(salt);
            dest.writeString(successUrl);
            dest.writeString(failureUrl);
            dest.writeString(billGenUrl);
            dest.writeString(citrusReturnUrl);
            dest.writeString(vanityUrl);
            dest.writeString(signupId);
            dest.writeString(signupSecret);
            dest.writeString(signinId);
            dest.writeString(signinSecret);
            dest.writeString(merchantId);
            dest.writeString(redirectUrl);
            dest.writeString(accessCode);
            dest.writeString(workingKey);
            dest.writeString(cancelUrl);
            dest.writeString(returnEncUrl);
            dest.writeString(optionalFields);
            dest.writeString(returnUrl);
            dest.writeString(accountId);
            dest.writeString(mandatoryExtraParameter);
            dest.writeString(mandatoryFields);
            dest.writeString(checksumNoUseMobile);
            dest.writeString(checksumNoUseEmail);
            dest.writeString(requestType);
            dest.writeString(secret);
            dest.writeString(loginUsername);
            dest.writeString(mercId);
            dest.writeString(successUrlField);
            dest.writeString(merchantName);
            dest.writeString(cid);
            dest.writeString(cny);
            dest.writeString(re1);
            dest.writeString(returnUrlConst);
            dest.writeString(paymentType);
            dest.writeString(version);
            dest.writeString(checksumKey);
            dest.writeString(corpKey);
            dest.writeString(ppiParameter);
            dest.writeString(apiKey);
            dest.writeString(description);
            dest.writeString(midValue);
            dest.writeString(productCode);
            dest.writeString(url);
            dest.writeString(re2);
            dest.writeString(encKey);
            dest.writeString(productId);
            dest.writeString(uname);
            dest.writeString(password);
            dest.writeString(clientCode);
            dest.writeString(signatureRequest);
            dest.writeString(signatureResponse);
            dest.writeString(discriminator);
            dest.writeString(responseUrl);
            dest.writeString(callbackUrl);
            dest.writeString(airpayMerchantId);
            dest.writeString(apiUrl);
            dest.writeString(atomClientCode);
            dest.writeString(atomMerchantId);
            dest.writeString(atomProductId);
            dest.writeString(atomReturnUrl);
            dest.writeString(billdeskMerchantId);
            dest.writeString(billdeskReturnUrl);
            dest.writeString(domainUrl);
            dest.writeString(encryptionKey);
            dest.writeString(environment);
            dest.writeString(keyId);
            dest.writeString(name);
            dest.writeString(paymentGateway);
            dest.writeString(paytmMerchantId);
            dest.writeString(requestHashKey);
            dest.writeString(responseHashKey);
        }

        /**
         * Declared after the Parcel methods, these fields still take part in them, as the final
         * block of both the read and write sequences.
         */
        @SerializedName(value = "airpay_merchant_id")
        private String airpayMerchantId;

        @SerializedName(value = "api_url")
        private String apiUrl;

        @SerializedName(value = "atom_client_code")
        private String atomClientCode;

        @SerializedName(value = "atom_merchant_id")
        private String atomMerchantId;

        @SerializedName(value = "atom_product_id")
        private String atomProductId;

        @SerializedName(value = "atom_return_url")
        private String atomReturnUrl;

        @SerializedName(value = "billdesk_merchant_id")
        private String billdeskMerchantId;

        @SerializedName(value = "billdesk_return_url")
        private String billdeskReturnUrl;

        @SerializedName(value = "domain_url")
        private String domainUrl;

        @SerializedName(value = "encryption_key")
        private String encryptionKey;

        @SerializedName(value = "environment")
        private String environment;

        @SerializedName(value = "key_id")
        private String keyId;

        @SerializedName(value = "name")
        private String name;

        @SerializedName(value = "payment_gateway")
        private String paymentGateway;

        @SerializedName(value = "paytm_merchant_id")
        private String paytmMerchantId;

        @SerializedName(value = "request_hash_key")
        private String requestHashKey;

        @SerializedName(value = "response_hash_key")
        private String responseHashKey;

        public String getAirpayMerchantId() {
            return airpayMerchantId;
        }

        public String getApiUrl() {
            return apiUrl;
        }

        public String getAtomClientCode() {
            return atomClientCode;
        }

        public String getAtomMerchantId() {
            return atomMerchantId;
        }

        public String getAtomProductId() {
            return atomProductId;
        }

        public String getAtomReturnUrl() {
            return atomReturnUrl;
        }

        public String getBilldeskMerchantId() {
            return billdeskMerchantId;
        }

        public String getBilldeskReturnUrl() {
            return billdeskReturnUrl;
        }

        public String getDomainUrl() {
            return domainUrl;
        }

        public String getEncryptionKey() {
            return encryptionKey;
        }

        public String getEnvironment() {
            return environment;
        }

        public String getKeyId() {
            return keyId;
        }

        public String getName() {
            return name;
        }

        public String getPaymentGateway() {
            return paymentGateway;
        }

        public String getPaytmMerchantId() {
            return paytmMerchantId;
        }

        public String getRequestHashKey() {
            return requestHashKey;
        }

        public String getResponseHashKey() {
            return responseHashKey;
        }
    }

    /**
     * Declared after the nested class but parcelled after feeData as the last outer value. The
     * "data" key is read as a String, so a JSON object or array there would make Gson fail.
     */
    @SerializedName(value = "data")
    private String data;

    public String getData() {
        return data;
    }
}
