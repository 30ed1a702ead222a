/*
 * Pairs an IsClient string with a ValidateCode string in a mutable bean; both read null until set.
 */
package com.example.data;

public class IsClient {
    private String IsClient;

    private String ValidateCode;

    public void setIsClient(String IsClient){
        this.IsClient = IsClient;
    }
    public String getIsClient(){
        return this.IsClient;
    }
    public void setValidateCode(String ValidateCode){
        this.ValidateCode = ValidateCode;
    }
    public String getValidateCode(){
        return this.ValidateCode;
    }

}
