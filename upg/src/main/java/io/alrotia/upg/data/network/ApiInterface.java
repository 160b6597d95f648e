/*
 * Retrofit endpoint declarations for the PayLink service. Each method POSTs its request model,
 * converted by Gson, to a path under the base URL and returns a Call typed to the response model.
 * The proxies come from ApiClient.getPayLinkInterface, so every call passes through its signing,
 * logging and connectivity interceptors. Several endpoints reuse QrGeneratorRequest as their body,
 * and several return BaseResponse with only the status fields.
 */
package io.alrotia.upg.data.network;

import io.alrotia.upg.data.network.model.BaseResponse;
import io.alrotia.upg.data.network.model.ComposeISOQRResponse;
import io.alrotia.upg.data.network.model.ExecuteResponse;
import io.alrotia.upg.data.network.model.LoginUpgMerchant;
import io.alrotia.upg.data.network.model.RefundResponse;
import io.alrotia.upg.data.network.model.request.CashOutRequest;
import io.alrotia.upg.data.network.model.request.CashPosRequest;
import io.alrotia.upg.data.network.model.request.InitiateOrderRequest;
import io.alrotia.upg.data.network.model.request.LoginRequest;
import io.alrotia.upg.data.network.model.request.ParseISOQRequest;
import io.alrotia.upg.data.network.model.request.PayByCardRequest;
import io.alrotia.upg.data.network.model.request.QrGeneratorRequest;
import io.alrotia.upg.data.network.model.request.RefundRequest;
import io.alrotia.upg.data.network.model.request.ReportRequest;
import io.alrotia.upg.data.network.model.request.SearchOrderRequest;
import io.alrotia.upg.data.network.model.request.SearchOrdersRequest;
import io.alrotia.upg.data.network.model.request.VersionRequest;
import io.alrotia.upg.data.network.model.request.VoidAuthTransactionRequest;
import io.alrotia.upg.data.network.model.response.CashOutResponse;
import io.alrotia.upg.data.network.model.response.GenerateReceiptLinkResponse;
import io.alrotia.upg.data.network.model.response.InitiateOrderResponse;
import io.alrotia.upg.data.network.model.response.NotificationCountResponse;
import io.alrotia.upg.data.network.model.response.NotificationResponse;
import io.alrotia.upg.data.network.model.response.ParseISOQResponse;
import io.alrotia.upg.data.network.model.response.PayByCardResponse;
import io.alrotia.upg.data.network.model.response.ReportResponse;
import io.alrotia.upg.data.network.model.response.SearchOrderPaymentsResponse;
import io.alrotia.upg.data.network.model.response.SearchOrdersResponse;
import io.alrotia.upg.data.network.model.response.VersionReponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiInterface {

    // Authentication
    @POST("Login")
    Call<LoginUpgMerchant> Login(@Body LoginRequest loginRequest);


    // Version
    @POST("CheckAppVersion")
    Call<VersionReponse> updateVersion(@Body VersionRequest versionRequest);

    //  Search Orders
    @POST("SearchOrderPayments")
    Call<SearchOrderPaymentsResponse> SearchOrderPayments(@Body SearchOrderRequest searchOrderRequest);

    /**
     * Separate from SearchOrderPayments above, with its own request and response types.
     */
    @POST("SearchOrders")
    Call<SearchOrdersResponse> SearchOrders(@Body SearchOrdersRequest searchOrdersRequest);


    // QR

    @POST("GenerateQR")
    Call<ComposeISOQRResponse> ComposeISOQR(@Body QrGeneratorRequest qrGeneratorRequest);

    /**
     * Goes to ParseISOQR; ComposeISOQR above goes to the GenerateQR path instead.
     */
    @POST("ParseISOQR")
    Call<ParseISOQResponse> ParseISOQR(@Body ParseISOQRequest parseISOQRequest);


    // Requests

    @POST("PayByCard")
    Call<PayByCardResponse> payByCard(@Body PayByCardRequest payByCardRequest);

    @POST("RefundTransaction")
    Call<RefundResponse> RefundTransaction(@Body RefundRequest refundRequest);

    /**
     * Only the BaseResponse status fields come back.
     */
    @POST("VoidAuthTransaction")
    Call<BaseResponse> VoidAuthTransaction(@Body VoidAuthTransactionRequest voidAuthTransactionRequest);

    /**
     * Same request and response types as RefundTransaction; only the path differs.
     */
    @POST("Capture")
    Call<RefundResponse> Capture(@Body RefundRequest refundRequest);

    /**
     * The Java name payByLink maps to the InitiateOrder path.
     */
    @POST("InitiateOrder")
    Call<InitiateOrderResponse> payByLink(@Body InitiateOrderRequest initiateOrderRequest);


    // Cash Pos

    @POST("GenerateQuickCode")
    Call<CashOutResponse> GenerateQuickCode(@Body CashOutRequest cashOutRequest);

    /**
     * Returns ExecuteResponse, which adds action, approval, trace and amount fields to the status
     * envelope.
     */
    @POST("Execute")
    Call<ExecuteResponse> Execute(@Body CashPosRequest cashPosRequest);

    //report
    @POST("BuildTransactionChart")
    Call<ReportResponse> BuildTransactionChart(@Body ReportRequest reportRequest);

    /**
     * Same request and response types as BuildTransactionChart; only the path differs.
     */
    @POST("FilterTransactions")
    Call<ReportResponse> FilterTransactions(@Body ReportRequest reportRequest);

    //Generate Link

    @POST("GetReceiptLink")
    Call<GenerateReceiptLinkResponse> GetReceiptLink(@Body QrGeneratorRequest qrGeneratorRequest);

    /**
     * The Java name differs from the path: this calls SendSMS.
     */
    @POST("SendSMS")
    Call<BaseResponse> SendReceiptToMobileNumber(@Body QrGeneratorRequest qrGeneratorRequest);

    @POST("SendReceiptToEmail")
    Call<BaseResponse> SendReceiptToEmail(@Body QrGeneratorRequest qrGeneratorRequest);

    /**
     * Reuses QrGeneratorRequest as its body, as does every endpoint from GetReceiptLink to the
     * end.
     */
    @POST("ForceUpdatePassword")
    Call<BaseResponse>     forceUpdatePassword(@Body QrGeneratorRequest qrGeneratorRequest);
    /**
     * Returns BaseResponse, which has an IsValidOnlinePin field next to the status fields.
     */
    @POST("CheckOnlinePin")
    Call<BaseResponse> CheckOnlinePin(@Body QrGeneratorRequest qrGeneratorRequest);

    @POST("GetNotificationList")
    Call<NotificationResponse> GetNotificationList(@Body QrGeneratorRequest qrGeneratorRequest);

    /**
     * The Java name GetNotificationCount maps to the GetAdditionalData path.
     */
    @POST("GetAdditionalData")
    Call<NotificationCountResponse> GetNotificationCount(@Body QrGeneratorRequest qrGeneratorRequest);

    /**
     * Only status fields come back.
     */
    @POST("ChangeNotificationSeen")
    Call<BaseResponse> ChangeNotificationSeen(@Body QrGeneratorRequest qrGeneratorRequest);

}
