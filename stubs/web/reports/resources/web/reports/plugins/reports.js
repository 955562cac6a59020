define(function () { return { name: "reports" }; });
