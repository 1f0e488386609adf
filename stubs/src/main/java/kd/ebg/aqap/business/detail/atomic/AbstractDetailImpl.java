// Stand-in for the gateway platform.
package kd.ebg.aqap.business.detail.atomic;

public abstract class AbstractDetailImpl {
    private String currentPage = "0";
    private boolean lastPage;

    public String getCurrentPage() { return currentPage; }
    public void setCurrentPage(String currentPage) { this.currentPage = currentPage; }
    public void setCurrentPage(int currentPage) { this.currentPage = String.valueOf(currentPage); }
    public boolean isLastPage() { return lastPage; }
    public void setLastPage(boolean lastPage) { this.lastPage = lastPage; }
}
